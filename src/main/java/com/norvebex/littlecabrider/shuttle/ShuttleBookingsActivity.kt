/*
 * Shows the rider's shuttle bookings for one calendar month, as a list under a month calendar that
 * marks the days with trips. The flow is that a month (at start-up, or when the calendar's month
 * changes) is posted as a request, each returned trip is parsed into a model, and its pickup time
 * is marked on the calendar. A new list adapter is then built, and the list is narrowed to the
 * selected day. List row actions either confirm and post a cancellation, which on success reloads
 * the same month, or confirm and open the phone dialer for the driver. The selected day, month and
 * year are kept as formatted strings, and the calendar must be set up before the first request,
 * because that request and its parsing read them.
 */
package com.norvebex.littlecabrider.shuttle

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.base.BaseActivity
import com.norvebex.littlecabrider.base.OnItemClickListener
import com.norvebex.littlecabrider.events.calendar.views.EventsCalendar
import com.norvebex.littlecabrider.extensions.APICallResponseListener
import com.norvebex.littlecabrider.extensions.APIExtensions
import com.norvebex.littlecabrider.shuttle.adapter.ShuttleBookingAdapter
import com.norvebex.littlecabrider.shuttle.model.ShuttleBookingModel
import com.norvebex.littlecabrider.ui.EdgeToEdgeHelper
import com.norvebex.littlecabrider.utils.ActionBottomSheetDialog
import com.norvebex.littlecabrider.utils.AppConstants.APIKey
import com.norvebex.littlecabrider.utils.AppConstants.APIStatus
import com.norvebex.littlecabrider.utils.AppConstants.FormId
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils
import com.norvebex.littlecabrider.utils.AppUtils2

import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONObject

/**
 * Registers itself as the calendar's callback, so month changes trigger a new request and day taps
 * filter the list. The bottom-sheet item callback does nothing here.
 */
class ShuttleBookingsActivity : BaseActivity(), ActionBottomSheetDialog.ItemClickListener,
    EventsCalendar.Callback {

    /**
     * Used as the log tag and as the activity name logged in onCreate.
     */
    val TAG: String = "ShuttleBookingsActivity"
    private var preferenceHelper: AppPreferences? = null
    private var llToolbarSearch: LinearLayout? = null
    private var txtToolbarTitle: TextView? = null
    var edtToolbarSearch: EditText? = null
    private var rcvHistory: RecyclerView? = null
    var adapterHistory: ShuttleBookingAdapter? = null
    private var incNoData: View? = null

    /**
     * The selected day, month and year are held as the "dd", "MM" and "yyyy" renderings of a
     * Calendar. selectedYear is dereferenced with !!, so initCalendarView or onMonthChanged must
     * set it before any request.
     */
    private var selectedDate: String = ""
    private var selectedMonth: String = ""
    private var selectedYear: String? = null
    private var isActivityShowing: Boolean = true
    private var animateAdapter: Boolean = true
    /**
     * Assigned in initCalendarView and used by processShuttleResponse, so a response can only be
     * handled after that method has run.
     */
    private lateinit var eventsCalendar: EventsCalendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_shuttle_bookings)

        AppUtils2.log("activity-name", TAG)

        // Apply edge-to-edge setup
        EdgeToEdgeHelper.applyTopInsetPadding(this)

        // Keeps the soft keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        preferenceHelper = AppPreferences(applicationContext)
        initToolbar()
        initViews()

        // Must come before the fetch below, which reads selectedYear and selectedMonth and marks
        // trips on eventsCalendar.
        initCalendarView()

        initNoData()

        // Loads the current month. The calendar setup just above has set the month and year.
        callGetMyShuttleTrips(selectedYear!!, selectedMonth)
    }

    private fun initNoData() {
        incNoData = findViewById(R.id.incNoData)
        val imgNoData: AppCompatImageView = findViewById(R.id.imgNoData)
        val txtNoData: AppCompatTextView = findViewById(R.id.txtNoData)

        // Only the image of the empty-state view is shown. Its text stays hidden.
        txtNoData.visibility = View.GONE
        imgNoData.setBackgroundResource(R.drawable.no_items)
    }

    private fun initViews() {
        rcvHistory = findViewById(R.id.rcvHistory)
    }

    private fun initToolbar() {
        val imgBack = findViewById<ImageView>(R.id.imgBack)
        llToolbarSearch = findViewById(R.id.llToolbarSearch)
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle)
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch)
        // The back arrow closes the screen.
        imgBack.setOnClickListener { finish() }
        txtToolbarTitle?.text = getString(R.string.shuttle_bookings)
        edtToolbarSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                AppUtils2.log(TAG, "edtToolbarSearch beforeTextChanged")
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                animateAdapter = false
                AppUtils2.log(TAG, "edtToolbarSearch onTextChanged")
                // Text typed before the first response has built an adapter is not filtered, and
                // it is not replayed later.
                if (adapterHistory != null) {
                    // Debounce: each keystroke cancels the pending timer and schedules a new one
                    // 500 ms out, so only the last change in a burst filters the list.
                    if (timer != null) timer!!.cancel()
                    timer = Timer()
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the Timer's own thread, so the adapter is touched
                            // only through runOnUiThread.
                            runOnUiThread(Runnable {
                                // Reads the field's text when the timer fires rather than the
                                // keystroke's charSequence, so the latest text is the one
                                // filtered.
                                val text = edtToolbarSearch?.getText().toString()
                                if (adapterHistory != null) {
                                    adapterHistory?.filterName(text)
                                }
                            })
                        }
                    }, 500L)
                }
            }

            override fun afterTextChanged(editable: Editable) {
                AppUtils2.log(TAG, "edtToolbarSearch afterTextChanged")
            }
        })

        // The search bar starts hidden.
        llToolbarSearch?.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_history, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The search item is consumed by returning true with no further action, so super is
            // not called for it.
            R.id.action_search -> {
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Holds the pending search-debounce timer. It is replaced on every keystroke while an adapter
     * exists.
     */
    private var timer: Timer? = null

    /**
     * Called once per successful month load. It builds a new adapter over the parsed trips each
     * time, replacing the earlier one and any filter it held.
     */
    private fun refreshHistory(shuttleModels: MutableList<ShuttleBookingModel>) {
        rcvHistory?.visibility = View.VISIBLE

        val layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        rcvHistory?.setHasFixedSize(true)
        rcvHistory?.setLayoutManager(layoutManager)
        // Nested scrolling is turned off on the list, which fits a list placed inside an outer
        // scrolling layout.
        ViewCompat.setNestedScrollingEnabled(rcvHistory!!, false)
        // The empty-state view is passed to the adapter together with the list. A row tap does
        // nothing, and the row action buttons are handled below.
        adapterHistory = ShuttleBookingAdapter(this@ShuttleBookingsActivity,
            incNoData!!, shuttleModels,
            object : OnItemClickListener<ShuttleBookingModel> {
                override fun onItemClick(position: Int, item: ShuttleBookingModel) {
                }

                override fun onItemActionClick(
                    position: Int,
                    item: ShuttleBookingModel,
                    view: View,
                    action: OnItemClickListener.ACTION
                ) {
                    // CANCEL asks for confirmation before cancelling by trip ID. CALL checks the
                    // driver's number and then asks before dialing.
                    if (action == OnItemClickListener.ACTION.CANCEL) {
                        cancelTripDialog(item?.tripID)
                    } else if (action == OnItemClickListener.ACTION.CALL) {
                        callProceed(view, item?.driverName, item?.driverMobile)
                    }
                }
            }
        )

        // Assign adapter to RecyclerView
        rcvHistory?.adapter = adapterHistory
    }

    /**
     * Posts a request for one month's bookings. The progress dialog shown here is hidden first in
     * each of the three callbacks and in the outer catch, so every path closes it.
     */
    private fun callGetMyShuttleTrips(year: String, month: String) {
        try {
            showSweetAlertProgressDialog()
            val requestParams = JSONObject()
            // The request body holds the form ID, the year and month strings such as "2024" and
            // "03", and the common tags that AppUtils2 adds.
            requestParams.put(APIKey.FORM_ID.name, FormId.GET_SHUTTLE_BOOKINGS.name)
            requestParams.put(APIKey.YEAR.name, year)
            requestParams.put(APIKey.MONTH.name, month)
            AppUtils2.addCommonTags(requestParams, AppPreferences(this))
            APIExtensions.callSimplePostMethod(
                this,
                FormId.GET_SHUTTLE_BOOKINGS,
                "https://api.rides.example/RiderApi/RiderApi.aspx",
                requestParams.toString(),
                object : APICallResponseListener {
                    override fun onSuccess(response: Any) {
                        hideSweetAlertProgressDialog()
                        try {
                            // A response that is not a JSONObject throws here. The outer catch
                            // then only logs it, so no warning is shown, and the progress dialog
                            // is already hidden.
                            response as JSONObject
                            val status = response.optString(APIKey.STATUS.name, "")
                            // A missing status defaults to "", which never matches the success
                            // code, so it falls to the warning branch using the server message or
                            // the generic text.
                            if (status == APIStatus.SUCCESS.code) {
                                // Get history
                                processShuttleResponse(
                                    response.optJSONArray(APIKey.SHUTTLE_TRIPS.name)
                                        ?: JSONArray()
                                )
                            } else {
                                val message = response.optString(
                                    APIKey.MESSAGE.name,
                                    getString(R.string.oops_please_try_later)
                                )
                                showSweetAlertWarningDialog(message)
                            }
                        } catch (e: Exception) {
                            AppUtils2.logE(TAG, e)
                        }
                    }

                    override fun onFail(error: Any) {
                        hideSweetAlertProgressDialog()
                        // String failures are shown to the user as they are. Any other failure
                        // shows the generic retry message.
                        var errorMessage: String = if (error is String) {
                            error
                        } else {
                            getString(R.string.oops_please_try_later)
                        }
                        showSweetAlertWarningDialog(errorMessage)
                    }

                    override fun onError(error: Exception) {
                        hideSweetAlertProgressDialog()
                        var errorMessage: String = getString(R.string.oops_please_try_later)
                        showSweetAlertWarningDialog(errorMessage)
                    }
                })
        } catch (e: Exception) {
            AppUtils2.logE(TAG, e)
            hideSweetAlertProgressDialog()
            var errorMessage: String = getString(R.string.oops_please_try_later)
            showSweetAlertWarningDialog(errorMessage)
        }
    }

    override fun onPause() {
        super.onPause()
        this.isActivityShowing = false
    }

    override fun onResume() {
        super.onResume()
        this.isActivityShowing = true
    }

    override fun onDestroy() {
        super.onDestroy()
        this.isActivityShowing = false
    }


    /**
     * Turns the trips array into models for the list and marks each pickup day on the calendar. It
     * then redraws the dots and re-applies the day filter for the calendar's current selection.
     */
    private fun processShuttleResponse(responseArray: JSONArray) {
        try {
            val shuttleModels: MutableList<ShuttleBookingModel> = ArrayList()
            for (i in 0 until responseArray.length()) {
                val shuttleBookingModel = ShuttleBookingModel()
                val jsonTrip: JSONObject = responseArray.getJSONObject(i)

                // optString gives "" for a missing key, so absent fields become empty strings
                // rather than null.
                shuttleBookingModel.status = jsonTrip.optString("Status")
                shuttleBookingModel.tripID = jsonTrip.optString("TripID")
                shuttleBookingModel.city = jsonTrip.optString("City")
                shuttleBookingModel.shuttleTime = jsonTrip.optString("ShuttleTime")
                shuttleBookingModel.pickupTime = jsonTrip.optString("PickupTime")
                shuttleBookingModel.dropOffTime = jsonTrip.optString("DropOffTime")
                shuttleBookingModel.pickupLL = jsonTrip.optString("PickupLL")
                shuttleBookingModel.dropOffLL = jsonTrip.optString("DropOffLL")
                // optDouble gives NaN when Amount is missing or not numeric.
                shuttleBookingModel.amount = jsonTrip.optDouble("Amount")
                shuttleBookingModel.driverEMailID = jsonTrip.optString("DriverEMailID")
                shuttleBookingModel.driverMobile = jsonTrip.optString("DriverMobile")
                shuttleBookingModel.driverName = jsonTrip.optString("DriverName")
                shuttleBookingModel.color = jsonTrip.optString("Color")
                shuttleBookingModel.number = jsonTrip.optString("Number")
                shuttleBookingModel.model = jsonTrip.optString("Model")
                shuttleBookingModel.paymentMode = jsonTrip.optString("PaymentMode")
                shuttleBookingModel.driverImage = jsonTrip.optString("DriverImage")
                shuttleBookingModel.routeName = jsonTrip.optString("RouteName")
                shuttleBookingModel.pickup = jsonTrip.optString("Pickup")
                shuttleBookingModel.dropOff = jsonTrip.optString("DropOff")
                shuttleBookingModel.corporateID = jsonTrip.optString("CorporateID")
                shuttleBookingModel.endedOn = jsonTrip.optString("EndedOn")
                shuttleBookingModel.startedOn = jsonTrip.optString("StartedOn")
                shuttleBookingModel.cancelledOn = jsonTrip.optString("CancelledOn")

                // The model is added before its date is parsed.
                shuttleModels.add(shuttleBookingModel)
                //date
                val calFromDate = AppUtils.getCalFromString(
                    "dd MMM yyyy hh:mm a",
                    shuttleBookingModel.pickupTime
                )
                // PickupTime is expected as "dd MMM yyyy hh:mm a", for example "05 Mar 2024
                // 07:30 AM". getCalFromString gives the current time for one that does not parse,
                // so that trip's dot falls on today.
                eventsCalendar.addEvent(calFromDate!!)
            }
            // Only reached when every trip has been parsed. An exception in any entry, such as a
            // non-object element or a null pickup calendar hitting !!, jumps to the catch, so the
            // list is not rebuilt for this response.
            refreshHistory(shuttleModels)
        } catch (e: Exception) {
            AppUtils2.logE(TAG, e)
        }

        // Runs even after a parsing exception, so dots added for trips before the failing one are
        // still drawn.
        eventsCalendar.refreshEventDots()

        if (adapterHistory != null) {
            // Filters by the calendar's current day as two digits. For example, a selected day 5
            // becomes "05".
            val dayOfMonth = AppUtils.convertDateTimeFormat(eventsCalendar.getCurrentSelectedDate(), "dd")
            adapterHistory?.filterByDate(dayOfMonth)
        }
    }

    /**
     * The cancellation is posted only from the confirm button. Both buttons dismiss the dialog.
     */
    private fun cancelTripDialog(tripId: String?) {
        val dialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
        dialog.setTitleText(getString(R.string.confirm))
        dialog.setContentText(getString(R.string.cancel_this_booking))
        dialog.setConfirmText(getString(R.string.yes_cancel))
        dialog.setCancelText(getString(R.string.no))
        dialog.setConfirmClickListener {
            callCancelShuttleBooking(tripId)
            it.dismiss()
        }
        dialog.setCancelClickListener {
            it.dismiss()
        }
        dialog.show()
    }

    /**
     * Posts a cancellation for one trip with an empty reject reason. With org.json, putting a null
     * tripID removes the key, so the request is sent without a trip ID.
     */
    private fun callCancelShuttleBooking(tripID: String?) {
        try {
            showSweetAlertProgressDialog()
            val requestParams = JSONObject()
            requestParams.put(APIKey.FORM_ID.name, FormId.CANCEL_SHUTTLE_BOOKING.name)
            requestParams.put(APIKey.RIDER_TRIP_ID.name, tripID)
            requestParams.put(APIKey.REJECT_REASON.name, "")
            AppUtils2.addCommonTags(requestParams, AppPreferences(this))
            APIExtensions.callSimplePostMethod(
                this,
                FormId.CANCEL_SHUTTLE_BOOKING,
                "https://api.rides.example/RiderApi/RiderApi.aspx",
                requestParams.toString(),
                object : APICallResponseListener {
                    override fun onSuccess(response: Any) {
                        hideSweetAlertProgressDialog()
                        try {
                            response as JSONObject
                            val status = response.optString(APIKey.STATUS.name, "")
                            if (status == APIStatus.SUCCESS.code) {
                                // Get history
                                callGetMyShuttleTrips(selectedYear!!, selectedMonth)
                            } else {
                                val message = response.optString(
                                    APIKey.MESSAGE.name,
                                    getString(R.string.oops_please_try_later)
                                )
                                showSweetAlertWarningDialog(message)
                            }
                        } catch (e: Exception) {
                            AppUtils2.logE(TAG, e)
                        }
                    }

                    override fun onFail(error: Any) {
                        hideSweetAlertProgressDialog()
                        var errorMessage: String = if (error is String) {
                            error
                        } else {
                            getString(R.string.oops_please_try_later)
                        }
                        showSweetAlertWarningDialog(errorMessage)
                    }

                    override fun onError(error: Exception) {
                        hideSweetAlertProgressDialog()
                        var errorMessage: String = getString(R.string.oops_please_try_later)
                        showSweetAlertWarningDialog(errorMessage)
                    }
                })
        } catch (e: Exception) {
            AppUtils2.logE(TAG, e)
            hideSweetAlertProgressDialog()
            var errorMessage: String = getString(R.string.oops_please_try_later)
            showSweetAlertWarningDialog(errorMessage)
        }
    }

    // CALL DRIVER
    private fun callProceed(view: View?, name: String?, mobileNumber: String?) {
        // A null number counts as length 0. Any number shorter than 5 characters, such as "1234",
        // gets a snackbar. A number like "123456" gets the confirmation dialog.
        if ((mobileNumber?.length ?: 0) < 5) {
            AppUtils2.snackbarFail(true, this, view, "Invalid phone number")
        } else {
            val dialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
            dialog.setTitleText("CALL")
            // Shows the driver's name and number on two lines. A null name is printed as the text
            // "null".
            dialog.setContentText("Call $name\n($mobileNumber)")
            dialog.setConfirmText("CALL")
            dialog.setCancelText("Cancel")
            dialog.setConfirmClickListener {
                callUser(view, mobileNumber)
                it.dismiss()
            }
            dialog.setCancelClickListener {
                it.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Uses ACTION_DIAL, which opens the dialer with the number filled in and does not place the
     * call itself. A "+" is prefixed, so "12345" becomes "tel:+12345".
     */
    private fun callUser(view: View?, mobileNumber: String?) {
        if (mobileNumber != null) {
            if (TextUtils.isEmpty(mobileNumber) && mobileNumber.length >= 4) {
                AppUtils2.snackbarFail(true, this, view, "Invalid phone number")
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse("tel:+$mobileNumber"))
                startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:+$mobileNumber")
                startActivity(intent)
            }
        } else {
            // A null number gets the same snackbar as a short one.
            AppUtils2.snackbarFail(true, this, view, "Invalid phone number")
        }
    }

    // --------------- CALENDAR ------------------------
    private fun initCalendarView() {
        // Sets up the calendar from the first day of the current month to one year ahead, and
        // stores that first day as the selected day, month and year.
        eventsCalendar = this.findViewById(R.id.eventsCalendar)
        val min: Calendar = Calendar.getInstance()
        // Moves the current date back to day 1. This is both the range start and the date handed
        // to setToday.
        min.set(Calendar.DAY_OF_MONTH, 1)

        // The upper bound is the same moment one year from now.
        val max: Calendar = Calendar.getInstance()
        // set the maximum date to show
        max.add(Calendar.YEAR, 1)

        // The chained setters configure the calendar and build() applies them. The callback makes
        // this activity receive month and day events.
        eventsCalendar.setSelectionMode(eventsCalendar.getSINGLE_SELECTION())
            .setToday(min)
            .setMonthRange(min, max)
            .setWeekStartDay(1, false)
            .setIsBoldTextOnSelectionEnabled(true)
            .setCallback(this)
            .build()

        // For example, any day in month 08 gives selectedDate "01", selectedMonth "08" and the
        // year as four digits.
        selectedDate = AppUtils.convertDateTimeFormat(min, "dd")
        selectedMonth = AppUtils.convertDateTimeFormat(min, "MM")
        selectedYear = AppUtils.convertDateTimeFormat(min, "yyyy")
    }

    override fun onDayLongPressed(selectedDate: Calendar) {
        AppUtils2.log(TAG, "onDayLongPressed:: $selectedDate")
    }

    /**
     * Stores the new month's start as the selection and requests that month's bookings, so each
     * month change is a server call.
     */
    override fun onMonthChanged(monthStartDate: Calendar) {
        AppUtils2.log(TAG, "onMonthChanged:: $monthStartDate")
        selectedDate = AppUtils.convertDateTimeFormat(monthStartDate, "dd")
        selectedMonth = AppUtils.convertDateTimeFormat(monthStartDate, "MM")
        selectedYear = AppUtils.convertDateTimeFormat(monthStartDate, "yyyy")

        callGetMyShuttleTrips(selectedYear!!, selectedMonth)
    }

    /**
     * A day tap only filters the loaded list by the two-digit day of the month and makes no
     * request. Before the first response there is no adapter, so nothing happens.
     */
    override fun onDaySelected(selectedDate: Calendar) {
        AppUtils2.log(TAG, "onDaySelected:: $selectedDate")
        if (adapterHistory != null) {
            val dayOfMonth = AppUtils.convertDateTimeFormat(selectedDate, "dd")
            adapterHistory?.filterByDate(dayOfMonth)
        }
    }


    /**
     * Returns the same layout that onCreate sets directly.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_shuttle_bookings
    }

    /**
     * Click handler required by the base class. It takes no action here.
     */
    override fun onClick(v: View?) {
    }

    override fun onItemClick(item: String) {
    }
}
