/*
 * Runs a step-by-step shuttle booking screen: the user picks a corporate account, then a route,
 * then pick-up and drop-off stops, then a time slot, and can also scan a driver's QR code to board
 * or alight. Each stage is loaded by its own request (callAllShuttleRoute, callShuttleRoute,
 * callListShuttleRoute), and each one swaps a different adapter into the shared listRoutes
 * RecyclerView. The integer step records the current stage, and goBack lowers it and replays the
 * matching load. Stop data arrives as semicolon-separated strings that are split into parallel
 * arrays, and every array is read by the same index. The chosen stops, coordinates and route ids
 * are then passed on to the summary screen.
 */
package com.norvebex.littlecabrider.shuttle

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.adapters.routes.AdapterLines
import com.norvebex.littlecabrider.adapters.routes.AdapterRoutes
import com.norvebex.littlecabrider.adapters.routes.AdapterStops
import com.norvebex.littlecabrider.base.BaseActivity
import com.norvebex.littlecabrider.extensions.APICallResponseListener
import com.norvebex.littlecabrider.extensions.APIExtensions
import com.norvebex.littlecabrider.restaurants.utils.UniversalList
import com.norvebex.littlecabrider.ui.EdgeToEdgeHelper
import com.norvebex.littlecabrider.umi.adapters.AdapterStandardCategories
import com.norvebex.littlecabrider.utils.AppConstants
import com.norvebex.littlecabrider.utils.AppLog
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.utils.EncryptedPreferences
import com.norvebex.littlecabrider.utils.GoogleZxingScanner
import com.google.android.gms.maps.model.LatLng
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Shared state drives everything here: step, fromSelected and the pickup/drop-off fields are
 * changed by the network callbacks and by the public methods such as putSelected, setSelected and
 * refreshAdapter.
 */
class ShuttleActivity : BaseActivity() {

    val TAG: String = "ShuttleActivity"
    private var recCategories: RecyclerView? = null
    private var spinDepartment: MaterialBetterSpinner? = null
    var txtSubmit: TextView? = null
    private var txtDepartment: TextView? = null
    var txtInfo: TextView? = null
    private var listRoutes: RecyclerView? = null
    var llFooter: LinearLayout? = null
    var progressBar: ProgressBar? = null
    private var llRoutes: LinearLayout? = null
    var progressDialog: Dialog? = null
    /**
     * Booking stage: 0 is the route list, 1 means the route or pick-up stop is chosen, 2 means the
     * drop-off stop is chosen and 3 is the time-slot list. goBack and step() navigate by this
     * number.
     */
    var step: Int = 0
    var arrayAdapterPayments: ArrayAdapter<String>? = null
    /**
     * Index into corporateNames, corporateIds and corporateParentIds, which setData fills in step
     * so that one index names the same corporate in all three lists.
     */
    private var selectedDepartment: Int = 0
    var adapterCategories: AdapterStandardCategories? = null
    private var adapterRoutes: AdapterRoutes? = null
    private var cardAlight: CardView? = null
    private var cardBoard: CardView? = null
    private var cardLocations: CardView? = null
    /**
     * stopNames and the stop arrays below are filled by callShuttleRoute and are parallel by
     * index. refreshAdapter walks stopNames.indices and reads the others at the same position, so
     * it needs all of them to be assigned first.
     */
    lateinit var stopNames: Array<String>
    lateinit var stopLats: Array<String>
    lateinit var stopLongs: Array<String>
    lateinit var routeNames: Array<String>
    lateinit var routeIds: Array<String>
    lateinit var routeTimes: Array<String>
    lateinit var stopNumbers: Array<String>
    lateinit var stopDistance: Array<String>
    lateinit var stopTime: Array<String>
    lateinit var stopAvailable: Array<String>
    /**
     * Per-stop marker built by refreshAdapter: 1 is the pick-up stop, 2 is the drop-off stop and 0
     * is any other stop.
     */
    private lateinit var stopTypes: IntArray
    private var adapterStops: AdapterStops? = null
    private var adapterLines: AdapterLines? = null
    private lateinit var dblStopLats: DoubleArray
    private lateinit var dblStopLongs: DoubleArray
    /**
     * True while the next stop tap fills the pick-up slot and false while it fills the drop-off
     * slot. putSelected branches on it, and refreshAdapter uses it to choose which stop to scroll
     * to.
     */
    @JvmField var fromSelected: Boolean = true
    /**
     * Guards changeSelected so that the switch to drop-off selection happens only once after the
     * first stop is picked. refreshRoutes and step() reset it.
     */
    private var isChanged: Boolean = false
    private var corporateId: String = ""
    private var corporateParentId: String = ""
    /**
     * Route id sent as ROUTEID in the piped requests. Both route and stop loads overwrite it with
     * ROUTEID when they succeed.
     */
    @JvmField var selectedRoute: String = "23A"
    /**
     * Cleared while the time-slot request is in flight and restored in each of its callbacks, so a
     * footer tap during that time only shows a wait toast.
     */
    var footerEnabled: Boolean = true
    private lateinit var line_ids: Array<String>
    private lateinit var line_names: Array<String>
    private lateinit var line_descs: Array<String>
    private lateinit var line_times: Array<String>
    /**
     * Nothing in this class sets it to true, so refreshAdapter always jumps to the selected stop.
     */
    private var isFirstTime: Boolean = false
    private var imgPickUp: AppCompatImageView? = null
    private var imgDropOff: AppCompatImageView? = null
    private var preferenceHelper: AppPreferences? = null
    /**
     * Either "A" (from the alight card) or "B" (from the board card). It is set before the scanner
     * opens and read back when the scan result arrives.
     */
    private var scanType: String = ""
    /**
     * Only non-suspended corporates that carry a CorporateID are added, so an index here can
     * differ from the index of the same entry in the stored JSON array.
     */
    private val corporateNames: ArrayList<String> = ArrayList()
    private val corporateIds: ArrayList<String> = ArrayList()
    private val corporateParentIds: ArrayList<String> = ArrayList()
    private var serverFrom: String = ""
    private var serverTo: String = ""
    private var fromLL: LatLng? = null
    private var toLL: LatLng? = null
    private var txtFrom: TextView? = null
    private var txtTo: TextView? = null
    var txtEstimate: TextView? = null
    var llFrom: LinearLayout? = null
    var llTo: LinearLayout? = null
    /**
     * Public route id and name that callShuttleRoute, callShuttleEstimate and showSummary read. No
     * method in this class assigns them.
     */
    @JvmField var ROUTEID: String = ""
    @JvmField var ROUTENAME: String = ""
    @JvmField var line_id: String = ""
    @JvmField var line_name: String = ""
    /**
     * Stop numbers are kept as strings. validateData parses them to Int and treats null or
     * non-numeric values as 0.
     */
    private var pickupNumber: String? = null
    private var dropOffNumber: String? = null
    @JvmField var pickUpTime: String = ""
    @JvmField var dropOffTime: String = ""
    var isActivityShowing: Boolean = false
    var sweetAlertDialogProfileProgress: SweetAlertDialog? = null
    /**
     * Last time-slot response. processGetLines parses it again for every search query, without
     * another request.
     */
    var getLinesResponse: JSONObject = JSONObject()
    /**
     * Fare taken from the estimate response's COST field, which defaults to "0.00" when the field
     * is missing.
     */
    var cost: String = ""
    private var busId: String = ""
    var llIcons: LinearLayout? = null

    /**
     * Holds the most recently created instance, assigned at the end of onCreate so code outside
     * this class can reach the live activity.
     */
    companion object {
        @JvmField
        var shuttle_activity :Activity? = null
    }

    /**
     * The call order matters: views must be bound before the spinner is configured and setData
     * writes into it, and setData must set corporateId before callAllShuttleRoute validates it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shuttle)

        EdgeToEdgeHelper.applyTopInsetPadding(this)

        preferenceHelper = AppPreferences(this)
        initViews()
        unbreakableMaterialBetterSpinner()

        setData()
        initToolbar()
        setListeners()

        this.callAllShuttleRoute()
        handleURIData(intent)
        // The footer stays hidden until a route is chosen, and callShuttleRoute shows it again.
        llFooter?.visibility = View.GONE
        shuttle_activity = this
        AppUtils2.log("activity-name", "ShuttleActivity")
        AppUtils2.cancelNotification(this)
    }

    private fun initToolbar() {
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener { goBack() }
        findViewById<AppCompatImageView>(R.id.imgShuttleHistory).setOnClickListener { showHistory() }
    }

    private fun showHistory() {
        startActivity(Intent(this, ShuttleBookingsActivity::class.java))
    }

    private fun initViews() {
        recCategories = findViewById(R.id.reclCategories)
        spinDepartment = findViewById(R.id.spinDepartment)
        progressBar = findViewById(R.id.progBarMain)
        cardLocations = findViewById(R.id.cardLocations)
        txtSubmit = findViewById(R.id.txtSubmit)
        txtDepartment = findViewById(R.id.txtDepartment)
        txtInfo = findViewById(R.id.txtInfo)
        txtFrom = findViewById(R.id.txtFrom)
        txtTo = findViewById(R.id.txtTo)
        llFrom = findViewById(R.id.llFrom)
        llTo = findViewById(R.id.llTo)
        listRoutes = findViewById(R.id.listRoutes)
        llFooter = findViewById(R.id.llFooter)
        llRoutes = findViewById(R.id.llRoutes)
        imgPickUp = findViewById(R.id.imgPickUp)
        imgDropOff = findViewById(R.id.imgDropOff)
        txtEstimate = findViewById(R.id.txtEstimate)
        cardAlight = findViewById(R.id.cardAlight)
        cardBoard = findViewById(R.id.cardBoard)
    }

    private fun setListeners() {
        // A footer tap moves to the time-slot stage, but only after validateData accepts both
        // stops. While a slot request is already pending, the tap only shows a toast.
        llFooter?.setOnClickListener {
            if (validateData()) {
                if (footerEnabled) {
                    this@ShuttleActivity.callListShuttleRoute()
                } else {
                    AppUtils2.showToast(applicationContext, getString(R.string.please_wait))
                }
            }
        }

        // Choosing a department updates both the corporate id and its parent id, then reloads
        // routes, because the routes request sends one of the two depending on country. An index
        // outside corporateIds leaves the previous ids unchanged.
        spinDepartment?.setOnItemClickListener { _, _, i, _ ->
            selectedDepartment = i
            if (AppUtils2.arrayInbounds(selectedDepartment, corporateIds)) {
                corporateId = corporateIds[selectedDepartment]
                corporateParentId = corporateParentIds[selectedDepartment]
                this@ShuttleActivity.callAllShuttleRoute()
            } else {
                AppUtils2.showToast(applicationContext, getString(R.string.corporate_account_not_found))
            }
        }

        llFrom?.setOnClickListener { setSelected(true) }
        llTo?.setOnClickListener { setSelected(false) }

        // Both cards use the activity's own onClick, which tells them apart by view id.
        cardBoard?.setOnClickListener(this)
        cardAlight?.setOnClickListener(this)
    }

    /**
     * Reads the stored corporate list as a JSON array string and fills the three parallel
     * corporate lists. The first usable corporate (index 0) becomes the default payment account.
     */
    private fun setData() {
        val storedCorporates = EncryptedPreferences(this).get_key_value("sp_spacps")

        val storedCorporatesString = AppUtils2.nullCheck(storedCorporates, "")

        // A stored value of one character or less counts as no accounts, and the spinner then
        // shows the "no corporate account" placeholder with empty ids.
        if (storedCorporatesString.isNotEmpty() && storedCorporatesString.length > 1) {
            try {
                val corporateResponse = JSONArray(storedCorporatesString)
                for (c in 0 until corporateResponse.length()) {
                    val corporate = corporateResponse.getJSONObject(c)
                    AppUtils2.log(TAG, "Corporate: $corporate")
                    // Add only valid corporates
                    if (corporate.has("CorporateID") && !corporate.optBoolean("Suspended", false)) {
                        corporateNames.add(corporate.optString("Name", ""))
                        corporateIds.add(corporate.getString("CorporateID"))
                        corporateParentIds.add(corporate.optString("ParentID", ""))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                spinDepartment?.setText(R.string.no_corporate_account_found)
                spinDepartment?.setAdapter(AppUtils2.getEmptyArrayAdapter(applicationContext, getString(R.string.no_corporate_account_found)))
                corporateId = ""
                corporateParentId = ""
            }

            if (corporateNames.isNotEmpty()) {
                arrayAdapterPayments = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, corporateNames)

                spinDepartment?.setText(corporateNames[selectedDepartment])
                spinDepartment?.setAdapter(arrayAdapterPayments)
                corporateId = corporateIds[selectedDepartment]
                corporateParentId = corporateParentIds[selectedDepartment]
            }
        } else {
            spinDepartment?.setText(R.string.no_corporate_account_found)
            spinDepartment?.setAdapter(AppUtils2.getEmptyArrayAdapter(applicationContext, getString(R.string.no_corporate_account_found)))
            corporateId = ""
            corporateParentId = ""
        }
    }

    /**
     * corporateId is only ever taken from corporateIds, so a non-empty value also means
     * corporateNames has an entry at selectedDepartment, which callAllShuttleRoute reads right
     * after this check.
     */
    private fun validateShuttlePayment(): Boolean {
        return if (corporateId.isNullOrEmpty()) {
            AppUtils2.showToast(
                applicationContext,
                getString(R.string.please_choose_your_payment_mode_above)
            )
            false
        } else {
            true
        }
    }

    private fun unbreakableMaterialBetterSpinner() {
        val spinners: ArrayList<MaterialBetterSpinner?> = ArrayList()
        spinners.add(spinDepartment)

        AppUtils2.instantiateMaterialBetterSpinner(applicationContext, spinners)
    }

    /**
     * Fills whichever slot fromSelected points at with the tapped stop. It fetches a fare once
     * both coordinates are known, switches to drop-off selection after the first pick, and redraws
     * the stop list so the pick-up and drop-off markers move.
     */
    fun putSelected(stopNumber: String?, stopName: String?, ll: LatLng?) {
        if (fromSelected) {
            txtFrom?.text = stopName
            fromLL = ll
            pickupNumber = stopNumber
            step = 1 /*Selected from-stop*/
        } else {
            txtTo?.text = stopName
            toLL = ll
            dropOffNumber = stopNumber
            step = 2 /*Selected to-stop*/
        }
        setSelected(fromSelected)

        // This only warns when both stops have the same name; it does not clear either slot.
        // validateData later rejects the same pair.
        if (txtFrom?.text.toString().isNotEmpty() && txtFrom?.text.toString() == txtTo?.text.toString()) {
            AppUtils2.showToast(applicationContext, getString(R.string.pickup_and_drop_off_stop_should_not_be_the_same))
        }
        if (fromLL != null && toLL != null) {
            callShuttleEstimate()
        }
        changeSelected()
        refreshAdapter()
    }

    /**
     * Sets which slot the next stop tap fills, pulses the matching pin icon and changes the prompt
     * to "select pick up" or "select drop off".
     */
    fun setSelected(fromSelected: Boolean) {
        this.fromSelected = fromSelected

        AppUtils2.animation_blow(this, if (fromSelected) imgPickUp else imgDropOff)

        txtInfo?.text = getString(
            R.string.select_placeholder, getString(
                if (fromSelected) R.string.pick_up else R.string.drop_off
            )
        )
    }

    /**
     * Captures the displayed stop names into serverFrom and serverTo, which showSummary sends on.
     * Example: pick-up stop number "7" with drop-off "3" gives 7 > 3, so the user sees the
     * past-stage warning and false is returned.
     */
    private fun validateData(): Boolean {
        serverFrom = txtFrom?.text.toString()
        serverTo = txtTo?.text.toString()

        val intPickupNumber = pickupNumber?.toIntOrNull() ?: 0
        val intDropOffNumber = dropOffNumber?.toIntOrNull() ?: 0

        if (serverFrom.isNullOrEmpty() || fromLL == null) {
            AppUtils2.showToast(applicationContext, getString(R.string.pick_up_location_not_available))
            return false
        }
        if (serverTo.isNullOrEmpty() || toLL == null) {
            AppUtils2.showToast(applicationContext, getString(R.string.drop_off_location_not_available))
            return false
        }
        if (serverFrom == serverTo) {
            AppUtils2.showToast(applicationContext, getString(R.string.pickup_and_drop_off_stop_should_not_be_the_same))
            return false
        }
        if (intPickupNumber > intDropOffNumber) {
            val message = getString(R.string.selected_pickup_stage_placeholder_is_past_your_drop_off_placeholder, serverFrom, serverTo)
            warningMessage(message, false)
            return false
        }

        return true
    }

    /**
     * Passing true also hides the list container. Passing false keeps the current list visible
     * under the spinner.
     */
    private fun animateRound(enableAnimation: Boolean) {
        if (enableAnimation) {
            llRoutes?.visibility = View.GONE
        }
        progressBar?.visibility = View.VISIBLE
    }

    private fun animateStop() {
        progressBar?.visibility = View.GONE
        llRoutes?.visibility = View.VISIBLE
    }

    /**
     * Both cancel and dismiss run inside a try block, so a dialog whose window is already gone
     * cannot crash the callback.
     */
    private fun loadingRemove() {
        progressDialog?.let {
            try {
                it.cancel()
                progressDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * An empty message falls back to a generic connection error. When refreshRoutes is true,
     * pressing OK reloads the route list after the dialog closes.
     */
    private fun warningMessage(msg: String, refreshRoutes: Boolean) {
        showSweetAlertWarningDialog(
            getString(R.string.warning),
            msg.ifEmpty { "We encountered an error while connecting. Please try again" },
            getString(R.string.okay), { _ ->
                hideSweetAlertWarningDialog()
                if (refreshRoutes) {
                    this@ShuttleActivity.callAllShuttleRoute()
                }
            },
            null,
            null,
            false
        )
    }

    fun successDialog(msg: String?) {
        showSweetAlertSuccessDialog(
            if (msg.isNullOrEmpty()) "We encountered an error while connecting. Please try again" else msg
        )
    }

    /**
     * FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in packages that are in the stopped state get
     * the broadcast as well.
     */
    fun sendBroadcast(method: String?, data2: String?, data3: String?) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        intent.action = "com.craft.little.code"
        intent.putExtra("method", method)
        intent.putExtra("data2", data2)
        intent.putExtra("data3", data3)
        AppUtils2.sendBroadcast(applicationContext, intent)
    }

    override fun onPause() {
        super.onPause()
        isActivityShowing = false
    }

    override fun onStop() {
        super.onStop()
        isActivityShowing = false
    }

    override fun onResume() {
        super.onResume()
        isActivityShowing = false
    }

    /**
     * The first stop picked after a reset is assumed to be the pick-up, so the screen moves to
     * drop-off selection once. Later taps keep whatever slot the user chose by tapping llFrom or
     * llTo.
     */
    private fun changeSelected() {
        if (!isChanged) {
            setSelected(false)
            isChanged = true
        }
    }

    /**
     * Clears both stop slots and coordinates so a new route starts empty. The blank stop numbers
     * then parse to 0 in validateData.
     */
    private fun refreshRoutes() {
        AppUtils2.log(TAG, "route-refreshing refreshing")

        //Refresh pick-up & destination
        txtFrom?.setText(R.string.select_your_pick_up)
        txtTo?.setText(R.string.select_your_drop_off)
        fromLL = null
        toLL = null
        pickupNumber = ""
        dropOffNumber = ""

        isChanged = false
        fromSelected = true
    }

    /**
     * A new adapter and layout manager are installed each time, which replaces whatever stop or
     * line adapter listRoutes was showing.
     */
    fun refreshRoutesAdapter() {
        val layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        listRoutes?.layoutManager = layoutManager

        adapterRoutes = AdapterRoutes(this, applicationContext, routeNames, routeIds, routeTimes)
        listRoutes?.adapter = adapterRoutes
        adapterRoutes?.notifyDataSetChanged()
    }

    /**
     * Reuses listRoutes for the time-slot stage, in place of the stop adapter.
     */
    private fun refreshLinesAdapter() {
        val layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        listRoutes?.layoutManager = layoutManager

        adapterLines =
            AdapterLines(this, applicationContext, line_ids, line_names, line_descs, line_times)
        listRoutes?.adapter = adapterLines
        adapterLines?.notifyDataSetChanged()
    }

    /**
     * Rebuilds the marker and coordinate arrays from the current stop arrays and the chosen stop
     * numbers. If one stop number matches both pickupNumber and dropOffNumber, the pick-up branch
     * wins and the stop is marked 1.
     */
    fun refreshAdapter() {
        var pickUpStopPos = 0
        var dropOffStopPos = 0

        stopTypes = IntArray(stopNames.size)
        dblStopLats = DoubleArray(stopNames.size)
        dblStopLongs = DoubleArray(stopNames.size)
        for (i in stopNames.indices) {
            if (stopNumbers[i] == pickupNumber) {
                stopTypes[i] = 1
                pickUpStopPos = i
            } else if (stopNumbers[i] == dropOffNumber) {
                stopTypes[i] = 2
                dropOffStopPos = i
            } else {
                stopTypes[i] = 0
            }
            AppUtils2.log(TAG, "refreshAdapter: stopTypes: ${stopTypes[i]}")

            // A coordinate that fails to parse leaves 0.0 at that index, and the loop goes on with
            // the other stops.
            try {
                dblStopLats[i] = stopLats[i].toDouble()
                dblStopLongs[i] = stopLongs[i].toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        listRoutes?.layoutManager = layoutManager

        adapterStops = AdapterStops(
            this, applicationContext,
            stopNames, stopTime, stopNumbers, stopTypes, dblStopLats, dblStopLongs,
            stopDistance, stopAvailable
        )
        listRoutes?.adapter = adapterStops
        adapterStops?.notifyDataSetChanged()

        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(applicationContext) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // The target is two rows above the selected stop so it shows with context above it. For
        // example, pick-up at index 5 scrolls to index 3.
        smoothScroller.targetPosition = (if (fromSelected) pickUpStopPos else dropOffStopPos) - 2
        if (!isFirstTime)
            layoutManager.scrollToPositionWithOffset((if (fromSelected) pickUpStopPos else dropOffStopPos) - 2, 0)
    }

    /**
     * Loads the stops of selectedRoute. Collapsing the spinner dropdown to height 0 stops the
     * account from being changed while stops are shown.
     */
    fun callShuttleRoute() {
        recCategories?.visibility = View.GONE
        spinDepartment?.setDropDownHeight(0)

        AppUtils2.animation_blow(this, cardLocations)

        showProgressDialog("Getting available stops")
        llFooter?.visibility = View.VISIBLE
        step = 1 /*Selected Route*/
        txtInfo?.text = getString(
            R.string.select_placeholder, getString(
                if (fromSelected) R.string.pick_up else R.string.drop_off
            )
        )

        animateRound(true)

        // The piped format is KEY|value pairs each ending in "|", for example
        // "FORMID|SHUTTLE_ROUTE|ROUTEID|23A|".
        var jsonParams = ""
        jsonParams += "FORMID" + "|" + AppConstants.FormId.SHUTTLE_ROUTE.name + "|"
        jsonParams += "ROUTEID" + "|" + selectedRoute + "|"

        APIExtensions.callPipedPostMethod(
            this@ShuttleActivity,
            AppConstants.FormId.SHUTTLE_ROUTE,
            AppUtils2.splitMicroservicesString(
                this,
                preferenceHelper?.getMicroserviceString(),
                "LITTLEOFFERS"
            ),
            jsonParams,
            object : APICallResponseListener {
                override fun onSuccess(any: Any) {
                    dismissProgressDialog()
                    animateStop()
                    loadingRemove()
                    val getStopsResponse = any as JSONObject
                    // Each field is a ";"-separated list, and trailing empty pieces are dropped,
                    // so "A;B;" becomes ["A","B"]. The fields must list stops in the same order
                    // because they are read by a shared index.
                    stopNames = getStopsResponse.optString("STOPNAME", "").split(";".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    stopLats = getStopsResponse.optString("STOPLATITUDE", "").split(";".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Unlike the other fields, a missing longitude defaults to "0.0", which gives
                    // a single-element array.
                    stopLongs = getStopsResponse.optString("STOPLONGITUDE", "0.0").split(";".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    stopNumbers = getStopsResponse.optString("STOPNUMBER", "").split(";".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    stopDistance =
                        getStopsResponse.optString("DISTANCE", "").split(";".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    stopTime = getStopsResponse.optString("TIME", "").split(";".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    stopAvailable =
                        getStopsResponse.optString("AVAILABLE", "").split(";".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Runs after the stop arrays are assigned, because refreshAdapter reads them
                    // all.
                    selectedRoute = ROUTEID
                    refreshAdapter()
                }

                override fun onFail(any: Any) {
                    dismissProgressDialog()
                    animateStop()
                    loadingRemove()
                    warningMessage((any as? String) ?: getString(R.string.oops_please_try_later),false)
                }

                // On an exception, the dialogs and spinner are cleared without a warning, so the
                // previous list is shown again.
                override fun onError(e: Exception) {
                    animateStop()
                    loadingRemove()
                    dismissProgressDialog()
                }
            })
    }

    /**
     * Each call builds a new non-cancelable dialog and stores only the newest one.
     * dismissProgressDialog can close only that one.
     */
    private fun showProgressDialog(message: String) {
        sweetAlertDialogProfileProgress =
            SweetAlertDialog(this@ShuttleActivity, SweetAlertDialog.PROGRESS_TYPE)
        sweetAlertDialogProfileProgress!!.progressHelper?.barColor =
            applicationContext.resources.getColor(R.color.colorPrimary)
        sweetAlertDialogProfileProgress!!.titleText = message
        sweetAlertDialogProfileProgress!!.setCancelable(false)
        sweetAlertDialogProfileProgress!!.show()
    }

    private fun dismissProgressDialog() {
        sweetAlertDialogProfileProgress?.dismiss()
    }

    /**
     * Entry stage: it resets the screen to route selection, clears both stops and requests the
     * routes for the selected corporate. If no valid account is chosen, it stops after showing the
     * payment prompt.
     */
    private fun callAllShuttleRoute() {
        recCategories?.visibility = View.GONE
        // Re-enables the account dropdown, which callShuttleRoute collapsed to height 0.
        spinDepartment?.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        txtInfo?.text = getString(R.string.select_route)
        txtDepartment?.visibility = View.GONE
        cardLocations?.visibility = View.GONE

        /*User must select a valid corporate account*/
        if (!validateShuttlePayment()) {
            return
        }

        adapterRoutes?.clear()

        showProgressDialog("Getting " + corporateNames[selectedDepartment] + " Routes")

        llFooter?.visibility = View.GONE
        step = 0 /*First stage*/

        refreshRoutes()

        animateRound(false)

        var jsonParams = ""
        jsonParams += "FORMID" + "|" + AppConstants.FormId.ALL_SHUTTLE_ROUTE.name + "|"
        jsonParams += "ROUTEID" + "|" + selectedRoute + "|"


        // When the stored country matches INDIA, the parent corporate id is sent as CORPORATEID;
        // for any other country the department's own id is sent.
        if (preferenceHelper?.getCountry()?.uppercase(Locale.getDefault()) == AppConstants.Country.INDIA.name) {
            jsonParams += "CORPORATEID" + "|" + corporateParentId + "|"
        } else {
            jsonParams += "CORPORATEID" + "|" + corporateId + "|"
        }

        APIExtensions.callPipedPostMethod(
            this@ShuttleActivity,
            AppConstants.FormId.ALL_SHUTTLE_ROUTE,
            AppUtils2.splitMicroservicesString(
                this,
                preferenceHelper?.getMicroserviceString(),
                "LITTLEOFFERS"
            ),
            jsonParams,
            object : APICallResponseListener {
                override fun onSuccess(any: Any) {
                    animateStop()
                    dismissProgressDialog()
                    val getRoutesResponse = any as JSONObject
                    // A response without a Routes key leaves the previous route arrays and adapter
                    // unchanged and only updates the prompt text.
                    if (getRoutesResponse.has("Routes")) {

                        val stops: MutableList<String> = ArrayList()
                        val stopIds: MutableList<String> = ArrayList()
                        val jsonArray = getRoutesResponse.getJSONArray("Routes")
                        for (i in 0 until jsonArray.length()) {

                            stopIds.add(jsonArray.getJSONObject(i).getString("RouteID"))
                            stops.add(jsonArray.getJSONObject(i).getString("RouteName"))

                        }

                        // stops and stopIds are filled in the same loop iteration, so
                        // routeNames[i] and routeIds[i] always describe the same route.
                        routeNames = stops.toTypedArray()
                        routeIds = stopIds.toTypedArray()
                        routeTimes = stopIds.toTypedArray()
                        selectedRoute = ROUTEID
                        refreshRoutesAdapter()
                    } else {
                        txtInfo?.setText(R.string.the_selected_corporate_has_no_added_routes_for_today)
                    }
                }

                override fun onFail(any: Any) {
                    animateStop()
                    dismissProgressDialog()
                    warningMessage((any as? String) ?: getString(R.string.oops_please_try_later), false)
                }

                override fun onError(e: Exception) {
                    animateStop()
                    dismissProgressDialog()
                }
            })
    }

    /**
     * Shows the day categories as a horizontal strip. The adapter gets this activity as its host
     * and the category list, and the other arguments are passed as null.
     */
    private fun refreshCategoryList(
        recyclerView: RecyclerView?,
        adapterCategoryList: List<UniversalList>,
        enableActions: Boolean
    ) {
        val layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)

        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = layoutManager

        adapterCategories = AdapterStandardCategories(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            this,
            adapterCategoryList,
            enableActions
        )
        recyclerView?.adapter = adapterCategories
    }

    /**
     * Builds the time-slot list from the stored response. A non-empty query keeps only slots whose
     * StartTime contains it, ignoring case. Categories are the first word of each StartTime:
     * "Monday 08:00" gives "Monday", and repeated days are added only once.
     */
    fun processGetLines(query: String?) {
        val getLinesResponse = this.getLinesResponse
        AppUtils2.log(TAG, "getLinesResponse: $getLinesResponse")

        val arr_time_slots: MutableList<String> = ArrayList()
        val arr_time_slots_name: MutableList<String> = ArrayList()
        val arr_menu_list: MutableList<String> = ArrayList()
        val arr_ctgr_list: MutableList<UniversalList> = ArrayList()
        dismissProgressDialog()
        try {
            val Status = getLinesResponse.getString("Status")
            val Body = getLinesResponse.getJSONArray("ShuttleTimes")
            if (Status == AppConstants.APIStatus.SUCCESS.code) {

                for (i in 0 until Body.length()) {

                    val Items = Body.getJSONObject(i)
                    val LineID = Items.getString("LineID")
                    var dayOfWeek = Items.getString("StartTime")

                    /*Search*/
                    if (!query.isNullOrEmpty()) {
                        if (dayOfWeek.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                            arr_time_slots.add(LineID)
                            arr_time_slots_name.add(dayOfWeek)
                        }
                    } else {
                        arr_time_slots.add(LineID)
                        arr_time_slots_name.add(dayOfWeek)
                    }

                    //For Filters
                    if (dayOfWeek.contains(" ")) {

                        val time_name = dayOfWeek.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        dayOfWeek = time_name[0]

                    }

                    //Check if we have already added this menu-group to reyclerView

                    if (!arr_menu_list.contains(dayOfWeek)) {

                        AppUtils2.log(TAG, "!arr_menu_list.contains(dayOfWeek): $dayOfWeek")

                        val universalList = UniversalList()

                        universalList.title = dayOfWeek
                        universalList.type = dayOfWeek
                        universalList.desc = dayOfWeek
                        universalList.categories = dayOfWeek
                        universalList.price = 0.00
                        universalList.price_special = 0.00
                        universalList.distance = ""
                        universalList.address = ""
                        universalList.rating = ""
                        universalList.is_offline = false
                        // A StartTime that begins with a space splits to an empty first word, and
                        // that entry is not shown as a category.
                        if (dayOfWeek.isNotEmpty()) {
                            arr_ctgr_list.add(universalList)
                        }
                    }

                    AppUtils2.log(TAG, "dayOfWeek: $dayOfWeek")
                    arr_menu_list.add(dayOfWeek)

                }

                /*Categories are only rebuilt when not searching*/
                if (query.isNullOrEmpty()) {
                    refreshCategoryList(recCategories, arr_ctgr_list, true)
                }

            } else if (Status == AppConstants.APIStatus.FAIL.code) {
                val Message = getLinesResponse.getString("Message")
                warningMessage(Message, false)

            } else {
                val message = getString(R.string.no_internet_try_again)
                warningMessage(message, false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val message = getString(R.string.there_are_no_available_time_slots_left)
            warningMessage(message, false)
        }

        // These assignments and the adapter refresh run after the try/catch whatever the outcome,
        // so the list is always replaced, even with an empty one.
        line_ids = arr_time_slots.toTypedArray()
        line_names = arr_time_slots_name.toTypedArray()
        line_descs = arr_time_slots.toTypedArray()
        line_times = arr_time_slots.toTypedArray()

        refreshLinesAdapter()
    }

    /**
     * Moves to stage 3 by requesting the time slots between the chosen pick-up and drop-off stops
     * on selectedRoute, then hands the response to processGetLines with no filter.
     */
    private fun callListShuttleRoute() {
        footerEnabled = false
        llFooter?.visibility = View.GONE
        recCategories?.visibility = View.VISIBLE
        step = 3 /*Route Selected*/
        txtInfo?.text = getString(R.string.select_time)

        showProgressDialog("Getting " + ROUTENAME + " timeslots")

        animateRound(false)

        var jsonParams = ""
        jsonParams += "FORMID" + "|" + AppConstants.FormId.LIST_SHUTTLE_ROUTE.name + "|"
        jsonParams += "PICKUPSTOPNUMBER" + "|" + pickupNumber + "|"
        jsonParams += "DROPOFFSTOPNUMBER" + "|" + dropOffNumber + "|"
        jsonParams += "ROUTEID" + "|" + selectedRoute + "|"

        APIExtensions.callPipedPostMethod(
            this@ShuttleActivity,
            AppConstants.FormId.LIST_SHUTTLE_ROUTE,
            AppUtils2.splitMicroservicesString(
                this,
                preferenceHelper?.getMicroserviceString(),
                "LITTLEOFFERS"
            ),
            jsonParams,
            object : APICallResponseListener {
                override fun onSuccess(any: Any) {

                    footerEnabled = true
                    dismissProgressDialog()
                    animateStop()
                    val result = any as JSONObject
                    getLinesResponse = result
                    processGetLines("")
                }

                override fun onFail(any: Any) {
                    footerEnabled = true
                    dismissProgressDialog()
                    animateStop()
                    warningMessage((any as? String) ?: getString(R.string.oops_please_try_later),false)
                }

                override fun onError(e: Exception) {
                    footerEnabled = true
                    dismissProgressDialog()
                    animateStop()
                }
            })
    }

    /**
     * Passes the whole booking to the summary screen. A null coordinate becomes the text "null",
     * because toString is called on a nullable Double.
     */
    fun showSummary(autoBook: Boolean) {
        val intent = Intent(this, ShuttleSummary::class.java)
        intent.putExtra("route", ROUTENAME)
        intent.putExtra("from", serverFrom)
        intent.putExtra("to", serverTo)
        intent.putExtra("pickUpTime", pickUpTime)
        intent.putExtra("dropOffTime", dropOffTime)
        intent.putExtra("pickupLat", fromLL?.latitude.toString())
        intent.putExtra("pickupLong", fromLL?.longitude.toString())
        intent.putExtra("dropOffLat", toLL?.latitude.toString())
        intent.putExtra("dropOffLong", toLL?.longitude.toString())
        intent.putExtra("ROUTEID", ROUTEID)
        intent.putExtra("line_id", line_id)
        intent.putExtra("corporateId", corporateId)
        intent.putExtra("pickupNumber", pickupNumber)
        intent.putExtra("dropOffNumber", dropOffNumber)

        intent.putExtra("line_id", line_id)
        startActivity(intent)
    }

    /**
     * Requests a fare for the chosen stop pair and only stores it in cost. Coordinates are sent as
     * "lat,long", and a null LatLng would appear as "null,null".
     */
    private fun callShuttleEstimate() {
        var jsonParams = ""
        jsonParams += "FORMID" + "|" + AppConstants.FormId.SHUTTLE_ESTIMATE.name + "|"
        jsonParams += "ROUTEID" + "|" + ROUTEID + "|"

        jsonParams += "PICKUPSTOP" + "|" + pickupNumber + "|"
        jsonParams += "DROPOFFSTOP" + "|" + dropOffNumber + "|"
        jsonParams += "PICKUP" + "|" + serverFrom + "|"
        jsonParams += "DROPOFF" + "|" + serverTo + "|"

        jsonParams += "PICKUPLL" + "|" + fromLL?.latitude + "," +
                fromLL?.longitude + "|"
        jsonParams += "DROPOFFLL" + "|" + toLL?.latitude + "," +
                toLL?.longitude + "|"
        jsonParams += "PICKUPTIME" + "|" + "08.00AM" + "|"

        APIExtensions.callPipedPostMethod(
            this@ShuttleActivity,
            AppConstants.FormId.SHUTTLE_ESTIMATE,
            AppUtils2.splitMicroservicesString(
                this,
                preferenceHelper?.getMicroserviceString(),
                "LITTLEOFFERS"
            ),
            jsonParams,
            object : APICallResponseListener {
                override fun onSuccess(any: Any) {
                    loadingRemove()
                    val result = any as JSONObject
                    cost = result.optString("COST", "0.00")
                }

                override fun onFail(any: Any) {
                    loadingRemove()
                    warningMessage((any as? String) ?: getString(R.string.oops_please_try_later),false)
                }

                override fun onError(e: Exception) {
                    loadingRemove()
                }
            })
    }

    /**
     * If the launching intent's URI starts with the shuttle link prefix, the prefix and the
     * "&size=1000" suffix are stripped, and what remains is kept as busId.
     */
    private fun handleURIData(intent: Intent?) {
        if (intent != null) {
            val appLinkData: Uri? = intent.data
            AppUtils2.log(TAG, "appLinkData $appLinkData")
            try {
                if (appLinkData != null) {
                    /*Shuttle app link: <prefix>?id=<bus id>&size=1000*/
                    if (appLinkData.toString().contains("https://links.example/app/shuttle/?id=")) {
                        busId = appLinkData.toString().replace("https://links.example/app/shuttle/?id=", "")
                            .replace("&size=1000", "")
                        AppUtils2.log(TAG, "appLinkData -bus_id$busId")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Replays the stage that step now holds. For stages 1 and 2 the stops are reloaded with the
     * matching slot active, and callShuttleRoute then sets step back to 1.
     */
    private fun step() {
        isChanged = false
        when (step) {
            0 /*Show all routes*/ -> {
                llFooter?.visibility = View.GONE
                this.callAllShuttleRoute()
            }
            1 /*Route selected*/ -> {
                llFooter?.visibility = View.VISIBLE
                fromSelected = true
                setSelected(true)
                this.callShuttleRoute()
            }
            2 /*Selected to-stop*/ -> {
                llFooter?.visibility = View.VISIBLE
                fromSelected = false
                setSelected(false)
                this.callShuttleRoute()
            }
            3 /*Route Selected*/ ->{
                llFooter?.visibility = View.GONE
                this.callListShuttleRoute()
            }
        }
    }

    /**
     * Going back from any later stage steps down one stage. At stage 0 it leaves for the main
     * screen chosen by AppUtils2 and finishes this activity.
     */
    private fun goBack() {
        if (step > 0) {
            step--
            this.step()
        } else if (step == 0) {
            startActivity(Intent(this, AppUtils2.chooseMainScreen(this)))
            finish()
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_shuttle
    }

    /**
     * Only the board and alight cards are routed here. The scan type recorded before the scanner
     * opens tells the result handler which action to report.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.cardAlight -> {
                scanType = "A"
                openQRScanner()
            }
            R.id.cardBoard -> {
                scanType = "B"
                openQRScanner()
            }
        }
    }

    /**
     * Without camera permission, it only asks for the permission, and the user has to tap the card
     * again once it is granted.
     */
    private fun openQRScanner() {
        if (AppPreferences.checkPermission(android.Manifest.permission.CAMERA, applicationContext)) {
            val intent = Intent(this@ShuttleActivity, GoogleZxingScanner::class.java)
            intent.putExtra("ScannerTitle", "Scan QR Code shown by Driver")
            intent.putExtra("allow_text_input", true)
            intent.putExtra("open_qr", true)
            intent.putExtra("REQUEST_CODE_QR", AppConstants.RequestCode.SHUTTLE_BOOKING.code)
            openSimpleScannerActivityResult.launch(intent)
        } else {
            AppPreferences.requestPermission(android.Manifest.permission.CAMERA, 1235, this)
        }
    }

    //----To open QR scanner
    val openSimpleScannerActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null) {
                AppLog.log(TAG, "openSimpleScannerActivityResult: ${result.data?.getStringExtra("qr_text")}")
                callShuttleBoardAlight(result.data?.getStringExtra("qr_text"), scanType)
            }
        }

    /**
     * Sends the scanned driver code and scan type as a JSON body to a fixed rider endpoint, which
     * differs from the piped microservice requests above, and shows the server's message as a
     * success or warning dialog.
     */
    private fun callShuttleBoardAlight(
        driverQR: String?,
        scanType: String
    ) {
        // The outer try also covers failures while building the JSON or starting the call, and it
        // closes the progress dialog in that case too.
        try {
            showSweetAlertProgressDialog(getString(R.string.please_wait), null, true)

            val jsonParams = JSONObject()
            jsonParams.put(AppConstants.APIKey.FORM_ID.name, AppConstants.FormId.SHUTTLE_BOARD_ALIGHT.name)
            jsonParams.put(AppConstants.APIKey.DRIVER_QR.name, driverQR)
            jsonParams.put(AppConstants.APIKey.SCAN_TYPE.name, scanType)
            AppUtils2.addCommonTags(jsonParams, AppPreferences(this))

            APIExtensions.callSimplePostMethod(
                this@ShuttleActivity,
                AppConstants.FormId.SHUTTLE_BOARD_ALIGHT,
                "https://rider.example/Rider/Rider.aspx",
                jsonParams.toString(),
                object : APICallResponseListener {
                    override fun onSuccess(any: Any) {
                        hideSweetAlertProgressDialog()
                        try {
                            val jsonObject = any as JSONObject
                            // Any status other than the success code, including a missing one, is
                            // shown as a warning using the server's message or a default text.
                            if (jsonObject.optString(AppConstants.APIKey.STATUS.name, "") == AppConstants.APIStatus.SUCCESS.code) {
                                showSweetAlertSuccessDialog(jsonObject.optString(AppConstants.APIKey.MESSAGE.name, "Success"))
                            } else {
                                showSweetAlertWarningDialog(jsonObject.optString(AppConstants.APIKey.MESSAGE.name, getString(R.string.oops_please_try_later)))
                            }
                        } catch (e: Exception) {
                            AppUtils2.logE(TAG, e)
                        }
                    }

                    override fun onFail(any: Any) {
                        hideSweetAlertProgressDialog()
                        showSweetAlertWarningDialog((any as? String) ?: getString(R.string.oops_please_try_later))
                    }

                    override fun onError(e: Exception) {
                        hideSweetAlertProgressDialog()
                        showSweetAlertWarningDialog(getString(R.string.oops_please_try_later))
                    }
                }
            )
        } catch (e: Exception) {
            hideSweetAlertProgressDialog()
            showSweetAlertWarningDialog(getString(R.string.oops_please_try_later))
        }
    }
}
