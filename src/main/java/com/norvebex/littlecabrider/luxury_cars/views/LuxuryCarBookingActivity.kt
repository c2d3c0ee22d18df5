/*
 * Lets a rider book the car passed in by intent. The rider picks a start and end date-time, the
 * range is priced through BookingViewModel, a corporate department is chosen, and the booking is
 * submitted. Picker results arrive through the startDateTime and endDateTime LiveData. Once both
 * are set and at least a whole day apart, a charges request goes out, and its observer in
 * setObservers fills amountToPay. The booking click runs validateStartEndDate, which requires both
 * dates, a department ID and a positive amountToPay before calling makeBooking, whose outcome the
 * bookingResponse observer shows. Departments come from the corporate JSON array in
 * EncryptedPreferences, filtered into index-aligned ID, name and maker-checker lists.
 */
package com.norvebex.littlecabrider.luxury_cars.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.bumptech.glide.Glide
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.databinding.ActivityLuxuryCarBookingBinding
import com.norvebex.littlecabrider.luxury_cars.adapters.CarImagesAdapter
import com.norvebex.littlecabrider.luxury_cars.interfaces.CarImagesInterface
import com.norvebex.littlecabrider.luxury_cars.models.BookingInfo
import com.norvebex.littlecabrider.luxury_cars.models.Car
import com.norvebex.littlecabrider.luxury_cars.models.CarImage
import com.norvebex.littlecabrider.luxury_cars.viewmodels.BookingViewModel
import com.norvebex.littlecabrider.charter.ui.DateTimePickerUtils
import com.norvebex.littlecabrider.utils.AppConstants
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.utils.EncryptedPreferences
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray

class LuxuryCarBookingActivity : AppCompatActivity(), CarImagesInterface {

    private lateinit var prefs: AppPreferences
    val TAG = "LuxuryCarBookingActivity"
    private lateinit var activityLuxuryCarBookingBinding: ActivityLuxuryCarBookingBinding
    private lateinit var bookingViewModel: BookingViewModel
    private lateinit var loadingDialog: SweetAlertDialog
    private lateinit var carDetails: Car
    private lateinit var carImageList: ArrayList<CarImage>
    private lateinit var carImagesAdapter: CarImagesAdapter
    /**
     * Seven JSON entries, WeekDay "1" through "7", each running from FromTime 00:00 to ToTime
     * 24:00, handed unchanged to both date pickers.
     */
    private var defaultTimings: String = "[{\"WeekDay\":\"1\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"2\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"3\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"4\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"5\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"6\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"7\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"}]\n"

    /**
     * Handed to the start picker; its observer in setListeners copies each emitted string into
     * startDate and may trigger pricing.
     */
    val startDateTime = MutableLiveData<String>()
    val endDateTime = MutableLiveData<String>()
    /**
     * Recomputed through convertStringDateToLocalDateTime on every picker result and only logged;
     * the range check works on the string dates instead.
     */
    private var startDateLong: Long = 0L
    private var endDateLong: Long = 0L
    /**
     * Starts as a one-hour duration, but onCreate overwrites it with an absolute epoch time, and
     * that absolute value is what the start picker receives.
     */
    private var oneHourInMilliseconds: Long = 3600000L
    private var oneDayInMilliseconds: Long = 86400000L //24hrs in milliseconds, one day

    private var minTimeErrorMessage = "For adequate planning time, please make a booking 1 hour in advance."

    /**
     * An empty string means not chosen yet; when set, isValidDateRange parses these with the "dd
     * MMM yyyy HH:mm" pattern.
     */
    private var startDate = ""
    private var endDate = ""
    private var carID = ""
    private var carPlateNumber = ""
    private var carModel = ""
    /**
     * Stays 0 until a charges response with a positive total arrives; every charges response
     * resets it first, so booking is refused until a fresh positive price is in.
     */
    private var amountToPay = 0

    private var title = ""
    private var message = ""

    private lateinit var prefsEnc: EncryptedPreferences
    private var corporatesCounter = 0
    private var isUserCorporate = false
    var arrayCorporateIDs = arrayListOf<String>()
    var arrayCorporateNames = arrayListOf<String>()
    var corporatesAdapter: ArrayAdapter<String>? = null
    /**
     * Kept index-aligned with arrayCorporateIDs and arrayCorporateNames, since all three are
     * appended together for each accepted corporate.
     */
    private val arrayMakerChecker = arrayListOf<Boolean>()
    private var getCorporateID = ""
    var isCurrentCorporateMakerChecker = true
    /**
     * Preselected to the first accepted department in setupCorporate and replaced by dropdown
     * picks; while empty, validateStartEndDate refuses to book.
     */
    private var corporateID = ""
    private var corporateName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before the content view is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        activityLuxuryCarBookingBinding = ActivityLuxuryCarBookingBinding.inflate(layoutInflater)
        setContentView(activityLuxuryCarBookingBinding.root)
        prefs = AppPreferences(this)
        bookingViewModel = ViewModelProvider(this)[BookingViewModel::class.java]
        // Converts the duration into a deadline: if creation happens at epoch T ms, the value
        // becomes T + 3,600,000.
        oneHourInMilliseconds = System.currentTimeMillis() + oneHourInMilliseconds
        oneDayInMilliseconds = System.currentTimeMillis() + oneDayInMilliseconds

        setListeners()
        setObservers()
        // Must run before getIntentExtras, because setCarImages calls into the lateinit
        // carImagesAdapter created here.
        setUpRecyclerView()
        getIntentExtras()
        setupCorporate()
    }

    private fun setListeners() {
        activityLuxuryCarBookingBinding.imgCarBookingBack.setOnClickListener {
            finish()
        }

        activityLuxuryCarBookingBinding.clShowCarImages.setOnClickListener {
            // carImageList is assigned by setCarImages during onCreate, so it is set before any
            // click can arrive.
            switchToCarImagesScreen(carImageList)
        }

        activityLuxuryCarBookingBinding.txtCarBookingStartDate.setOnClickListener {
            // The start picker gets the adjusted oneHourInMilliseconds and writes its result into
            // startDateTime.
            DateTimePickerUtils.showBottomSheetDatePicker(this,
                "Please select start date and time",
                activityLuxuryCarBookingBinding.txtCarBookingStartDate,
                defaultTimings,
                null,
                0,
                startDateTime,
                oneHourInMilliseconds,
                0L,
                minTimeErrorMessage,
                "", "")
        }

        activityLuxuryCarBookingBinding.txtCarBookingEndDate.setOnClickListener {
            // Same picker for the end date, with 0L where the start picker gets the one-hour
            // deadline, writing into endDateTime.
            DateTimePickerUtils.showBottomSheetDatePicker(this,
                "Please select end date and time",
                activityLuxuryCarBookingBinding.txtCarBookingEndDate,
                defaultTimings,
                null,
                0,
                endDateTime,
                0L,
                0L,
                minTimeErrorMessage,
                "", "")
        }

        startDateTime.observe(this) {
            startDate = it
            startDateLong = convertStringDateToLocalDateTime(startDate)
            AppUtils2.log(TAG, "Start date: ${startDate}")
            AppUtils2.log(TAG, "Start date Long: ${startDateLong}")
            // Pricing is requested only when both dates exist; picking either date first just
            // recolours its text below.
            if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                if (isValidDateRange(startDate, endDate)) {
                    bookingViewModel.getCharges(
                        this,
                        carID,
                        startDate,
                        endDate,
                        "SMILES_GETCHARGES"
                    )
                    // The progress bar shows and booking clicks are disabled until the
                    // chargesResponse observer restores them.
                    activityLuxuryCarBookingBinding.pbCharges.visibility = View.VISIBLE
                    activityLuxuryCarBookingBinding.txtLuxuryCarPrice.visibility = View.GONE
                    activityLuxuryCarBookingBinding.clLuxuryCarBooking.isClickable = false
                } else {
                    title = " Required"
                    message = "Start date and end date should be at least one day apart"
                    AppUtils2.showPopMenuTitleMessage(
                        this,
                        "",
                        " Required",
                        "Start date and end date should be at least one day apart",
                        null
                    )
                    // Resets the placeholder and clears only startDate, so a later booking click
                    // reports "Please choose a start date." while endDate is kept.
                    activityLuxuryCarBookingBinding.txtCarBookingStartDate.setText(getString(R.string.start_date_description))
                    startDate = ""
                    // Clicks are re-enabled here because no charges request is pending on this
                    // path.
                    activityLuxuryCarBookingBinding.clLuxuryCarBooking.isClickable = true
                }
            } else {
                activityLuxuryCarBookingBinding.txtCarBookingStartDate.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
        }

        // Mirrors the start observer; a too-short range clears endDate and the end-date text
        // instead.
        endDateTime.observe(this) {
            endDate = it
            endDateLong = convertStringDateToLocalDateTime(endDate)
            AppUtils2.log(TAG, "Start date Long: ${startDateLong}")
            AppUtils2.log(TAG, "End date: ${endDate}")
            AppUtils2.log(TAG, "End date Long: ${endDateLong}")
            if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                if (isValidDateRange(startDate, endDate)) {
                    bookingViewModel.getCharges(
                        this,
                        carID,
                        startDate,
                        endDate,
                        "SMILES_GETCHARGES"
                    )
                    activityLuxuryCarBookingBinding.pbCharges.visibility = View.VISIBLE
                    activityLuxuryCarBookingBinding.txtLuxuryCarPrice.visibility = View.GONE
                    activityLuxuryCarBookingBinding.clLuxuryCarBooking.isClickable = false
                } else {
                    title = " Required"
                    message = "Start date and end date should be at least one day apart"
                    AppUtils2.showPopMenuTitleMessage(
                        this,
                        "",
                        " Required",
                        "Start date and end date should be at least one day apart",
                        null
                    )
                    activityLuxuryCarBookingBinding.txtCarBookingEndDate.setText(getString(R.string.end_date_description))
                    endDate = ""
                    activityLuxuryCarBookingBinding.clLuxuryCarBooking.isClickable = true
                }
            } else {
                activityLuxuryCarBookingBinding.txtCarBookingEndDate.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
        }

        activityLuxuryCarBookingBinding.clLuxuryCarBooking.setOnClickListener {
            validateStartEndDate()
        }
    }

    /**
     * Returns true when end is at least one whole day after start. Both strings must match "dd MMM
     * yyyy HH:mm" in English month names, and both are read in the default time zone through
     * Calendar.
     */
    private fun isValidDateRange(startDate: String, endDate: String): Boolean {
        val dateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH)

        val startCalendar = Calendar.getInstance()
        // parse is not wrapped here, so a string in another pattern raises ParseException to the
        // caller.
        startCalendar.time = dateFormat.parse(startDate)!!

        val endCalendar = Calendar.getInstance()
        endCalendar.time = dateFormat.parse(endDate)!!

        val differenceInMillis = endCalendar.timeInMillis - startCalendar.timeInMillis
        // Long division truncates toward zero: a 23h59m gap gives 0 and is rejected, exactly 24h
        // gives 1, 47h gives 1, and end one hour before start gives 0.
        val differenceInDays = differenceInMillis / (24 * 60 * 60 * 1000) // Convert milliseconds to days

        return differenceInDays >= 1
    }

    /**
     * Parses with the "dd:MM:yyyy" pattern. On a ParseException it prints the stack trace and
     * returns the time of the call, because date starts as a new Date().
     */
    private fun convertStringDateToLocalDateTime(dateString: String): Long {
        var date: Date = Date()
        var format = SimpleDateFormat("dd:MM:yyyy", Locale.US)
        try {
            date = format.parse(dateString)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date.time
    }

    private fun switchToCarImagesScreen(carImages: ArrayList<CarImage>) {
        val intent = Intent(this, LuxuryCarsImagesActivity::class.java)
        // The image list travels under the key "card_images".
        intent.putExtra("card_images", carImages)
        startActivity(intent)
    }

    /**
     * Checks run in a fixed order (start date, end date, department, amount), and only the first
     * failure is shown in a "Required" popup.
     */
    private fun validateStartEndDate(){
        AppUtils2.log(TAG, "Selected Department ID: $corporateID")
        AppUtils2.log(TAG, "Selected Department Name: $corporateName")
        title = "Required"
        if (startDate.isEmpty()) {
            message = "Please choose a start date."
            AppUtils2.showPopMenuTitleMessage(
                this,
                "",
                title,
                message,
                null
            )
        } else if (endDate.isEmpty()) {
            message = "Please choose an end date."
            AppUtils2.showPopMenuTitleMessage(
                this,
                "",
                title,
                message,
                null
            )
        } else if (corporateID.isEmpty()) {
            message = "Please choose a department."
            AppUtils2.showPopMenuTitleMessage(
                this,
                "",
                title,
                message,
                null
            )
        }  else if (amountToPay <= 0) {
            // Covers both a pricing request still in flight and one that failed or returned a zero
            // total, since both leave amountToPay at 0.
            message = "Amount is required before a booking."
            AppUtils2.showPopMenuTitleMessage(
                this,
                "",
                title,
                message,
                null
            )
        } else {
            // Sends the last successfully priced amount, the car's model and plate from the
            // intent, and the selected corporateID.
            bookingViewModel.makeBooking(
                this,
                startDate,
                endDate,
                carModel,
                carPlateNumber,
                amountToPay,
                corporateID,
                "SMILES_BOOKCAR"
            )
            // loadingDialog is assigned only on this path, and the bookingResponse observer
            // dismisses it.
            loadingDialog = AppUtils2.getAlertLoading(this, getString(R.string.please_wait))
            AppUtils2.showAlertLoading(this, loadingDialog)
        }
    }

    private fun setObservers() {
        bookingViewModel.chargesResponse.observe(this) {
            AppUtils2.log(TAG, it.toString())
            // Progress is hidden, clicks are restored and the amount is zeroed before the response
            // is inspected, so any non-success outcome leaves booking blocked.
            activityLuxuryCarBookingBinding.pbCharges.visibility = View.GONE
            activityLuxuryCarBookingBinding.clLuxuryCarBooking.isClickable = true
            amountToPay = 0
            if (it != null) {
                AppUtils2.log(TAG, "Response Code: ${it.responseCode}")
                AppUtils2.log(TAG, "Response Message: ${it.responseMessage}")
                AppUtils2.log(TAG, "Response Object: ${it.responseObject}")
                // Response codes are compared to the AppConstants status codes ignoring case;
                // anything other than SUCCESS or FAIL falls through to the generic toast.
                if (it.responseCode.equals(AppConstants.APIStatus.SUCCESS.code, true)) {
                    if (it.responseObject != null) {
                            // The cast assumes the view model delivers a BookingInfo; any other
                            // type would throw ClassCastException here.
                            setCharges(it.responseObject as BookingInfo)
                    } else {
                        AppUtils2.showToast(
                            this,
                            getString(R.string.something_went_wrong)
                        )
                    }
                } else if (it.responseCode.equals(AppConstants.APIStatus.FAIL.code, true)) {
                    if (!it.responseMessage.isNullOrEmpty()) {
                        AppUtils2.showToast (
                            this,
                            it.responseMessage
                        )
                    } else {
                        AppUtils2.showToast(
                            this,
                            getString(R.string.something_went_wrong)
                        )
                    }
                } else {
                    AppUtils2.showToast(
                        this,
                        getString(R.string.something_went_wrong)
                    )
                }
            } else {
                AppUtils2.showToast(
                    this,
                    getString(R.string.something_went_wrong)
                )
            }
        }

        bookingViewModel.bookingResponse.observe(this) {
            // Dismisses the dialog created in validateStartEndDate before inspecting the result,
            // so the dialog closes on every outcome, including null.
            AppUtils2.removeLoading(loadingDialog)
            AppUtils2.log(TAG, it.toString())
            if (it != null) {
                AppUtils2.log(TAG, "Response Code: ${it.responseCode}")
                AppUtils2.log(TAG, "Response Message: ${it.responseMessage}")
                AppUtils2.log(TAG, "Response Object: ${it.responseObject}")
                if (it.responseCode.equals(AppConstants.APIStatus.SUCCESS.code, true)) {
                    if (it.responseObject != null) {
                        title = "Success"
                        // The popup shows the server message, or an empty string when none was
                        // sent.
                        message = it.responseMessage ?: ""
                        AppUtils2.showPopMenuTitleMessage(
                            this,
                            "",
                            title,
                            message,
                            null
                        )
                    } else {
                        AppUtils2.showToast(
                            this,
                            getString(R.string.something_went_wrong)
                        )
                    }
                } else if (it.responseCode.equals(AppConstants.APIStatus.FAIL.code, true)) {
                    // A FAIL result always ends in a " Failed" popup, using the server message
                    // when present and the generic string otherwise.
                    if (!it.responseMessage.isNullOrEmpty()) {
                        title = " Failed"
                        message = it.responseMessage!!
                        AppUtils2.showPopMenuTitleMessage(
                            this,
                            "",
                            title,
                            message,
                            null
                        )
                    } else {
                        title = " Failed"
                        message = getString(R.string.something_went_wrong)
                        AppUtils2.showPopMenuTitleMessage(
                            this,
                            "",
                            title,
                            message,
                            null
                        )
                    }
                } else {
                    AppUtils2.showToast(
                        this,
                        getString(R.string.something_went_wrong)
                    )
                }
            } else {
                AppUtils2.showToast(
                    this,
                    getString(R.string.something_went_wrong)
                )
            }
        }
    }

    /**
     * Shows and stores a positive total; for example, a total of 5000 displays as the user
     * currency, a space and 5000, and sets amountToPay to 5000.
     */
    private fun setCharges(bookingInfo: BookingInfo) {
        if (bookingInfo.total > 0) {
            val chargesText = prefs.userCurrency + " " + bookingInfo.total
            activityLuxuryCarBookingBinding.txtLuxuryCarPrice.text =  chargesText
            activityLuxuryCarBookingBinding.txtLuxuryCarPrice.visibility = View.VISIBLE
            amountToPay = bookingInfo.total
        } else {
            // A zero or negative total shows the too-short-range popup and leaves amountToPay at
            // the 0 set by the observer.
            title = " Required"
            message = "Start date and end date should be at least one day apart"
            AppUtils2.showPopMenuTitleMessage(
                this,
                "",
                " Required",
                "Start date and end date should be at least one day apart",
                null
            )
        }
    }

    private fun getIntentExtras() {
        // Both extras are required: a missing or non-Car "card_details" fails the cast, and a
        // missing "card_id" fails at !!.
        carDetails = intent.getSerializableExtra("card_details") as Car
        carID = intent.getStringExtra("card_id")!!
        // Model and plate are kept for makeBooking; carID is used only for the charges request.
        carModel = carDetails.name
        carPlateNumber = carDetails.pNo
        setCarDetails(carDetails)
    }

    private fun setCarDetails(carDetails: Car) {
        Glide.with(this).load(carDetails.icon).into(activityLuxuryCarBookingBinding.imgLuxuryCar)
        // Shows name and plate together; a car named X with pNo Y reads "X (Y)".
        activityLuxuryCarBookingBinding.txtLuxuryCarNumberPlate.text = "${carDetails.name} (${carDetails.pNo})"
        activityLuxuryCarBookingBinding.txtCarFuel.text = carDetails.fuel
        activityLuxuryCarBookingBinding.txtCarTransmission.text = carDetails.transmission
        activityLuxuryCarBookingBinding.txtCarEngine.text = carDetails.engine
        activityLuxuryCarBookingBinding.txtCarSeats.text = carDetails.seats
        setCarImages(carDetails)
    }

    private fun setCarImages(carDetails: Car) {
        // Builds a fresh list with one CarImage per entry of carDetails.photos, then hands it to
        // the adapter; an empty photos list yields an empty strip.
        carImageList = ArrayList()
        for (carImage in carDetails.photos) {
            carImageList.add(CarImage(carImage))
        }
        carImagesAdapter.setCarImages(carImageList)
    }

    private fun setUpRecyclerView() {
        carImagesAdapter = CarImagesAdapter()
        // Registers this activity as the adapter's image click callback.
        carImagesAdapter.onCarImagesClicked(this)

        // Lays the car images out in one horizontal, non-reversed row.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        activityLuxuryCarBookingBinding.rvCarImages.apply {
            layoutManager = linearLayoutManager
            adapter = carImagesAdapter
        }
    }

    override fun onCarImageClicked(position: Int, carImage: CarImage) {

    }

    /**
     * Rebuilds the three department lists from the stored corporate JSON, preselects the first
     * accepted entry, and wires the dropdown. The lists are cleared first, so repeated calls do
     * not duplicate entries.
     */
    private fun setupCorporate(){
        arrayCorporateIDs.clear()
        arrayCorporateNames.clear()
        arrayMakerChecker.clear()
        prefsEnc = EncryptedPreferences(this)

        val corporateArray = prefsEnc.getCorporateArray()

        // One try wraps the whole loop: malformed JSON or a missing required key stops parsing but
        // keeps entries already added.
        try {
            corporatesCounter = 0
            val corporateArrayObject = JSONArray(corporateArray)
            for (i in 0 until corporateArrayObject.length()) {
                val c = corporateArrayObject.getJSONObject(i)
                // CorporateID, CorporateName and Suspended are required; getString and getBoolean
                // throw JSONException when a key is absent.
                val corporateID = c.getString("CorporateID")
                val corporateName = c.getString("CorporateName")
                val suspended = c.getBoolean("Suspended")
                var isMakerChecker = true
                if(c.has("MakerChecker")){
                    // Absent MakerChecker defaults to true; when present, it is true only if its
                    // trimmed value equals "Y" ignoring case.
                    isMakerChecker = c.getString("MakerChecker").trim().equals("Y", true)
                }
                var isCorporateSuspended = false
                if(suspended)isCorporateSuspended = true
                // An entry is kept only when its ID, after AppUtils2.nullCheck, is non-empty and
                // it is not suspended; for example, of two entries where the second has Suspended
                // true, only the first is added and corporatesCounter ends at 1.
                if(AppUtils2.nullCheck(corporateID,"").isNotEmpty() && !isCorporateSuspended){
                    arrayCorporateIDs.add(corporateID)
                    arrayCorporateNames.add(corporateName)
                    arrayMakerChecker.add(isMakerChecker)
                    corporatesCounter = corporatesCounter + 1
                    AppUtils2.log(TAG,"setupCorporate:CorporateName:"+corporateName+":MakerChecker:"+isMakerChecker)
                }
            }
        }catch (e : Exception){
            AppUtils2.log(TAG,"setupCorporate:Exception:"+e.message)
        }
        AppUtils2.log(TAG,"setupCorporate:corporateArray:"+corporateArray)
        if(arrayCorporateNames.size > 0 && arrayCorporateIDs.size > 0){
            isUserCorporate = true
            // The first accepted department becomes the default ID, so a corporate user can book
            // without touching the dropdown.
            getCorporateID = arrayCorporateIDs[0]
            corporateID = getCorporateID
            activityLuxuryCarBookingBinding.spCorporateDepartments.setText(arrayCorporateNames[0])
            corporatesAdapter = ArrayAdapter(this, R.layout.custom_logistics_spinner_layout, arrayCorporateNames)
        }else{
            // With no accepted departments, a single placeholder is shown and corporateID stays
            // empty, so validateStartEndDate asks for a department.
            val corporateNamesArray = arrayOf("No Corporate Found")
            isUserCorporate = false
            activityLuxuryCarBookingBinding.spCorporateDepartments.setText(corporateNamesArray[0])
            corporatesAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, corporateNamesArray)
        }
        activityLuxuryCarBookingBinding.spCorporateDepartments.setAdapter(corporatesAdapter)

        // Maps the clicked position into the parallel lists; the size guard makes clicks on the
        // placeholder entry do nothing.
        activityLuxuryCarBookingBinding.spCorporateDepartments.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if(arrayCorporateIDs.size > 0){
                    corporateID = arrayCorporateIDs[position]
                    getCorporateID = corporateID
                    corporateName = arrayCorporateNames[position]
                }
            }
    }
}
