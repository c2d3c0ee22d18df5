/*
 * Runs a scholar ride booking flow in four stages: vehicle categories with fares, drivers for a
 * vehicle type, a per-trip price, and submission of a recurring schedule. Each stage owns one
 * MutableStateFlow exposed read-only. A call marks that flow as loading, builds a JSON body,
 * encodes it with AppUtils2.getBase64 and posts it as a Volley StringRequest through
 * AppUtils2.callServer; the response or error listener then writes the final state. Every response
 * passes through AppPreferences.daes and AppUtils2.base64Decrypt before parsing, and a status of
 * "000" is the only success case. scheduleScholarTrips takes the vehicle type, price and driver
 * email as arguments rather than reading them from the flows.
 */
package com.norvebex.littlecabrider.littleScholar.scholarActivity

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarDriversResponse
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarEstimateResponse
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarQuoteResponse
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarCarCategory
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarCategoriesUiState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriversUiState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarQuoteUiState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarScheduleUiState
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.utils.PaymentsHelper
import com.google.gson.GsonBuilder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * ScholarBookRideViewModel
 *
 * Handles LittleScholar ride booking:
 *  1. Category listing — fetches available vehicle categories via GetEstimate.
 *  2. Drivers — fetches available drivers via GetLittleScholarDrivers.
 *  3. Quote — fetches the trip cost via GetAirportEstimate.
 *  4. Scheduled trips — posts recurring scheduled trips via ScheduleScholarTrips.
 *
 * State is exposed as StateFlows.
 */
class ScholarBookRideViewModel : ViewModel() {

    /**
     * Log tag passed to every AppUtils2.log call in this class.
     */
    private val TAG = "ScholarBookRideViewModel"

    // ── Category / fare estimate state ────────────────────────────────────────

    private val _categoriesUiState = MutableStateFlow(ScholarCategoriesUiState())
    /**
     * Read-only view of the category state; only this class writes it, always through
     * compareAndSet retry loops.
     */
    val categoriesUiState: StateFlow<ScholarCategoriesUiState> = _categoriesUiState.asStateFlow()

    // ── Driver state ──────────────────────────────────────────────────────────

    private val _driversUiState = MutableStateFlow(ScholarDriversUiState())
    /**
     * Drivers list state for getLittleScholarDrivers; a non-success status keeps the previously
     * loaded list while setting the error message.
     */
    val driversUiState: StateFlow<ScholarDriversUiState> = _driversUiState.asStateFlow()

    /**
     * Driver chosen by the user; selectDriver sets it, and clearDriver and clearBookingFlow clear
     * it, with no network call involved.
     */
    private val _selectedDriver = MutableStateFlow<ScholarDriverInfo?>(null)
    val selectedDriver: StateFlow<ScholarDriverInfo?> = _selectedDriver.asStateFlow()

    // ── Quote GetAirportEstimate state ────────────────────────────────────────

    private val _quoteUiState = MutableStateFlow(ScholarQuoteUiState())
    /**
     * Quote state is replaced with a fresh ScholarQuoteUiState on every transition, so a new load
     * or an error discards any earlier pricePerTrip.
     */
    val quoteUiState: StateFlow<ScholarQuoteUiState> = _quoteUiState.asStateFlow()

    // ── Scheduled trips state ─────────────────────────────────────────────────

    private val _scheduleUiState = MutableStateFlow(ScholarScheduleUiState())
    /**
     * Schedule state, also replaced whole on each transition; isSuccess, scheduleId and totalTrips
     * are only set together, on a "000" response.
     */
    val scheduleUiState: StateFlow<ScholarScheduleUiState> = _scheduleUiState.asStateFlow()

    // ── Category helpers ──────────────────────────────────────────────────────

    /**
     * Loads available vehicle categories from the server's GetEstimate endpoint.
     *
     * Skips the call when:
     * - A fetch is already in progress.
     * - Categories have already been loaded.
     */
    fun getEstimate(
        activity: Activity,
        pickupLL: String,
        pickupAddress: String,
        dropoffLL: String,
        dropoffAddress: String
    ) {
        // Guard: already loading or already loaded — return immediately.
        // Use single snapshot for both flags to ensure consistency.
        val snapshot = _categoriesUiState.value
        // Once categories are loaded, this returns early for every later call, even with a
        // different pickup or dropoff, so a caller that wants fresh categories must call
        // clearEstimateState first. An error leaves categories empty and isLoading false, so a
        // retry goes through.
        if (snapshot.categories.isNotEmpty() || snapshot.isLoading) return

        // Preferences are created here from the activity and reused inside the coroutine for the
        // common tags.
        val preferences = AppPreferences(activity)

        // Declared outside the coroutine so that the request section after the try block can read
        // the body built inside it.
        var jsonObject = JSONObject()
        // The coroutine ends as soon as the request is handed to AppUtils2.callServer; the outcome
        // arrives later through the Volley listeners, not through this coroutine.
        viewModelScope.launch {
            // compareAndSet succeeds only if the value still equals the one just read, so the loop
            // retries until it sets isLoading without overwriting a concurrent write. Every state
            // change in this class uses the same pattern.
            var done = false
            while (!done) {
                val prev = _categoriesUiState.value
                done = _categoriesUiState.compareAndSet(
                    prev,
                    prev.copy(isLoading = true, errorMessage = null)
                )
            }

            // Any exception while building the body ends the call with a generic error, and no
            // request is sent.
            try {
                var mainObj = JSONObject()
                // The endpoint takes a list of dropoffs; this request sends exactly one, numbered
                // 1.
                val dropoffDetails = JSONArray()
                val dropoffDetailsObj = JSONObject()
                dropoffDetailsObj.put("DropoffLL", dropoffLL)
                dropoffDetailsObj.put("DropoffAddress", dropoffAddress)
                dropoffDetailsObj.put("DropOffNumber", 1)
                dropoffDetails.put(dropoffDetailsObj)

                mainObj.put("PickupLL", pickupLL)
                mainObj.put("PickupAddress", pickupAddress)
                mainObj.put("DropOffDetails", dropoffDetails)
                // Distance and time are sent as 0 rather than as measured values.
                mainObj.put("TotalDistance", 0)
                mainObj.put("TotalTime", 0)

                // FormID names the server operation; the request fields sit under the GetEstimate
                // key.
                jsonObject.put("FormID", "GF_GETESTIMATE_V010")
                jsonObject.put("GetEstimate", mainObj)

                // Common tags are added after the form fields, so the logged body is the full
                // request.
                AppUtils2.addCommonTags(jsonObject, preferences)
                AppUtils2.log(TAG, "Scholar GetEstimate request: $jsonObject")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building GetEstimate JSON: ${e.message}")
                var done2 = false
                while (!done2) {
                    val prev = _categoriesUiState.value
                    done2 = _categoriesUiState.compareAndSet(
                        prev,
                        prev.copy(isLoading = false, errorMessage = "Something went wrong")
                    )
                }
                // return@launch leaves only the coroutine. isLoading has already been cleared
                // above, so the guard at the top of getEstimate allows a retry.
                return@launch
            }

            val storingJson = jsonObject
            // The whole JSON body is encoded once and captured by getParams below.
            val base64EncodedJson = AppUtils2.getBase64(storingJson.toString())

            val objectRequest = object : StringRequest(
                Method.POST,
                "https://api.example/Service.aspx",
                Response.Listener { response: String? ->
                    AppUtils2.log(TAG, "Scholar GetEstimate response: $response")
                    // The raw response passes through AppPreferences.daes and then
                    // AppUtils2.base64Decrypt; a null or empty result is reported as "Empty
                    // response".
                    val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                    AppUtils2.log(TAG, "Scholar GetEstimate decoded: $decrypted")

                    if (!decrypted.isNullOrEmpty()) {
                        try {
                            val gson = GsonBuilder().create()
                            // The response is parsed as a JSON array, and only its first element
                            // is read.
                            val data = gson.fromJson(decrypted, Array<ScholarEstimateResponse>::class.java)

                            // Success needs a non-empty array whose first status is "000".
                            // Anything else, including an empty array, becomes "Could not load
                            // ride options".
                            if (data.isNotEmpty() && data[0].status == "000") {
                                // Build one card per MAIN vehicle type
                                val mainItems = data[0].estimate
                                    .filter { it.subVehicleType.equals("MAIN", ignoreCase = true) }

                                // One card is made per MAIN entry, with vehicleType used as both
                                // id and name; selectCategory later looks cards up by this id.
                                val categoryList = mainItems.map { estimate ->
                                    ScholarCarCategory(
                                        id = estimate.vehicleType,
                                        name = estimate.vehicleType,
                                        imageUrl = estimate.vehicleIcon,
                                        fareEstimate = estimate.costEstimate.ifEmpty {
                                            // Fallback when costEstimate is empty: lowerRange is
                                            // converted with toInt() and kept only if above zero.
                                            // For example, a lower range that converts to 350
                                            // shows as "350", while one that converts to 0 leaves
                                            // the fare blank.
                                            estimate.lowerRange.toInt().takeIf { it > 0 }?.toString() ?: ""
                                        },
                                        vehicleCategory = estimate.vehicleCategory
                                    )
                                }

                                // Categories and the default fareEstimate are written together,
                                // using the first card's fare. An empty MAIN list gives no
                                // categories and an empty fare, which also leaves the guard in
                                // getEstimate open for a retry.
                                var ok = false
                                while (!ok) {
                                    val prev = _categoriesUiState.value
                                    ok = _categoriesUiState.compareAndSet(
                                        prev,
                                        prev.copy(
                                            isLoading = false,
                                            categories = categoryList,
                                            fareEstimate = categoryList.firstOrNull()?.fareEstimate
                                                ?: "",
                                            errorMessage = null
                                        )
                                    )
                                }
                            } else {
                                var ok = false
                                while (!ok) {
                                    val prev = _categoriesUiState.value
                                    ok = _categoriesUiState.compareAndSet(
                                        prev,
                                        prev.copy(isLoading = false, errorMessage = "Could not load ride options")
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Gson failures, such as a body that is not a JSON array, land here
                            // with the generic message.
                            AppUtils2.log(TAG, "Error parsing GetEstimate: ${e.message}")
                            var ok = false
                            while (!ok) {
                                val prev = _categoriesUiState.value
                                ok = _categoriesUiState.compareAndSet(
                                    prev,
                                    prev.copy(isLoading = false, errorMessage = "Something went wrong")
                                )
                            }
                        }
                    } else {
                        var ok = false
                        while (!ok) {
                            val prev = _categoriesUiState.value
                            ok = _categoriesUiState.compareAndSet(
                                prev,
                                prev.copy(isLoading = false, errorMessage = "Empty response")
                            )
                        }
                    }
                },
                Response.ErrorListener { error ->
                    AppUtils2.log(TAG, "Scholar GetEstimate network error: ${error.message}")
                    // A network failure keeps any existing categories; it only turns isLoading off
                    // and sets a message from friendlyNetworkError.
                    var ok = false
                    while (!ok) {
                        val prev = _categoriesUiState.value
                        ok = _categoriesUiState.compareAndSet(
                            prev,
                            prev.copy(
                                isLoading = false,
                                errorMessage = friendlyNetworkError(error)
                            )
                        )
                    }
                }
            ) {
                // The encoded JSON is passed to AppUtils2.getParams with "JSONDATA", and Volley
                // sends the returned map as the form parameters of the POST.
                override fun getParams(): MutableMap<String, String> {
                    return AppUtils2.getParams(activity, "JSONDATA", base64EncodedJson)
                }
            }

            // The request goes out with the medium timeout; everything after this point happens in
            // the listeners above.
            AppUtils2.callServer(activity, objectRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /** Updates [fareEstimate] when user taps a category card. */
    fun selectCategory(vehicleType: String) {
        // The fare is looked up in the current categories. An unknown vehicleType sets
        // fareEstimate to an empty string rather than keeping the old value. For example, with
        // cards A at "500" and B at "650", selecting B sets "650" and selecting C sets "".
        val state = _categoriesUiState.value
        val fare  = state.categories.find { it.id == vehicleType }?.fareEstimate ?: ""
        var ok = false
        while (!ok) {
            val prev = _categoriesUiState.value
            ok = _categoriesUiState.compareAndSet(
                prev,
                prev.copy(fareEstimate = fare)
            )
        }
    }

    /**
     * Resets categories, fare, loading flag and error to their defaults, which re-enables the
     * fetch in getEstimate.
     */
    fun clearEstimateState() {
        var ok = false
        while (!ok) {
            val prev = _categoriesUiState.value
            ok = _categoriesUiState.compareAndSet(prev, ScholarCategoriesUiState())
        }
    }

    // ── Driver helpers ────────────────────────────────────────────────────────

    fun selectDriver(driver: ScholarDriverInfo) { _selectedDriver.value = driver }

    /**
     * Clears only the selection; the drivers list in driversUiState is kept.
     */
    fun clearDriver() { _selectedDriver.value = null }

    /**
     * Fetches available drivers for the given vehicle type
     */
    fun getLittleScholarDrivers(
        activity: Activity,
        vehicleType: String
    ) {
        // Unlike getEstimate, there is no guard here, so each call starts a new request and the
        // last response to arrive decides the state.
        val preferences = AppPreferences(activity)

        var jsonObject = JSONObject()

        viewModelScope.launch {
            // Starting a load keeps the previous drivers list in place while isLoading is true.
            var started = false
            while (!started) {
                val prev = _driversUiState.value
                started = _driversUiState.compareAndSet(
                    prev,
                    prev.copy(isLoading = true, errorMessage = null)
                )
            }

            try {
                // This body is flat: the form ID and vehicle type sit at the top level next to the
                // common tags.
                jsonObject.put("FormID",      "GetLittleScholarDrivers")
                jsonObject.put("VehicleType", vehicleType)
                AppUtils2.addCommonTags(jsonObject, preferences)
                AppUtils2.log(TAG, "GetLittleScholarDrivers request: $jsonObject")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building GetLittleScholarDrivers JSON: ${e.message}")
                var done = false
                while (!done) {
                    val prev = _driversUiState.value
                    done = _driversUiState.compareAndSet(
                        prev, prev.copy(isLoading = false, errorMessage = "Something went wrong")
                    )
                }
                return@launch
            }

            // Encoded once and captured by getParams, which passes it to AppUtils2.getParams with
            // "SIMPLE" rather than "JSONDATA".
            val encoded = AppUtils2.getBase64(jsonObject.toString())

            val objectRequest = object : StringRequest(
                Method.POST,
                "https://api.example/Service.aspx",
                Response.Listener { response: String? ->
                    AppUtils2.log(TAG, "GetLittleScholarDrivers response: $response")
                    // Same decoding as the estimate call: daes, then base64Decrypt, then a null or
                    // empty check.
                    val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                    AppUtils2.log(TAG, "GetLittleScholarDrivers decoded: $decrypted")

                    if (!decrypted.isNullOrEmpty()) {
                        try {
                            val gson = GsonBuilder().create()
                            // Unlike the estimate, this response is parsed as a single object, not
                            // an array.
                            val resp = gson.fromJson(decrypted, ScholarDriversResponse::class.java)

                            if (resp.status == "000") {
                                // Drivers whose sub-type is 'scholar' or 'simple' are flagged as certified
                                val acceptedSubTypes = setOf("scholar", "simple")
                                // Each server driver becomes a ScholarDriverInfo. The email is the
                                // id, an empty profile picture becomes a null photoUrl, and
                                // isVerified is true only when the lowercased sub-type is
                                // "scholar" or "simple". For example, "Scholar" and "SIMPLE" both
                                // count, while an empty sub-type does not.
                                val drivers = resp.drivers.map { item ->
                                    ScholarDriverInfo(
                                        id               = item.emailId,
                                        name             = item.fullName,
                                        photoUrl         = item.profilePicture.takeIf { it.isNotEmpty() },
                                        rating           = item.rating.toFloat(),
                                        trips            = item.totalRides,
                                        isVerified       = item.driverSubType.lowercase() in acceptedSubTypes,
                                        vehicleModel     = item.model,
                                        vehicleNumber    = item.number,
                                        vehicleColor     = item.color,
                                        vehicleCapacity  = item.vehicleCapacity,
                                        driverSubType    = item.driverSubType
                                    )
                                }
                                // A success replaces the whole list, so an empty drivers array
                                // clears any earlier results.
                                var ok = false
                                while (!ok) {
                                    val prev = _driversUiState.value
                                    ok = _driversUiState.compareAndSet(
                                        prev, prev.copy(isLoading = false, drivers = drivers, errorMessage = null)
                                    )
                                }
                            } else {
                                // A non-"000" status keeps the earlier list and shows the server's
                                // message, falling back to "No drivers available" when that
                                // message is empty.
                                var ok = false
                                while (!ok) {
                                    val prev = _driversUiState.value
                                    ok = _driversUiState.compareAndSet(
                                        prev,
                                        prev.copy(
                                            isLoading = false,
                                            drivers = prev.drivers,
                                            errorMessage = resp.message.ifEmpty { "No drivers available" }
                                        )
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Parse or mapping failures keep the existing list and show the
                            // generic message.
                            AppUtils2.log(TAG, "Error parsing GetLittleScholarDrivers: ${e.message}")
                            var ok = false
                            while (!ok) {
                                val prev = _driversUiState.value
                                ok = _driversUiState.compareAndSet(
                                    prev, prev.copy(isLoading = false, errorMessage = "Something went wrong")
                                )
                            }
                        }
                    } else {
                        var ok = false
                        while (!ok) {
                            val prev = _driversUiState.value
                            ok = _driversUiState.compareAndSet(
                                prev, prev.copy(isLoading = false, errorMessage = "Empty response")
                            )
                        }
                    }
                },
                Response.ErrorListener { error ->
                    AppUtils2.log(TAG, "GetLittleScholarDrivers network error: ${error.message}")
                    var ok = false
                    while (!ok) {
                        val prev = _driversUiState.value
                        ok = _driversUiState.compareAndSet(
                            prev, prev.copy(isLoading = false, errorMessage = friendlyNetworkError(error))
                        )
                    }
                }
            ) {
                override fun getParams(): Map<String, String> =
                    AppUtils2.getParams(activity, "SIMPLE", encoded)
            }

            AppUtils2.callServer(activity, objectRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Resets the drivers list, loading flag and error; the selected driver lives in its own flow
     * and is not touched.
     */
    fun clearDriversState() {
        var ok = false
        while (!ok) {
            val prev = _driversUiState.value
            ok = _driversUiState.compareAndSet(prev, ScholarDriversUiState())
        }
    }

    // ── Quote (GetAirportEstimate) helpers ────────────────────────────────────

    /**
     * Calls GetAirportEstimate to get the trip cost for the selected vehicle type.
     */
    fun getQuote(
        activity: Activity,
        pickupAddress: String,
        pickupLatLng: Pair<Double, Double>,
        dropoffAddress: String,
        dropoffLatLng: Pair<Double, Double>,
        vehicleType: String
    ) {
        // Like the drivers call, there is no in-flight guard, so each call starts a new request.
        val preferences = AppPreferences(activity)

        viewModelScope.launch {
            var started = false
            while (!started) {
                val prev = _quoteUiState.value
                // Loading replaces the whole state, so a previous price or error disappears as
                // soon as a new quote starts.
                started = _quoteUiState.compareAndSet(prev, ScholarQuoteUiState(isLoading = true))
            }

            // Here the body is built only after the state has been set to loading.
            var jsonObject = JSONObject()
            try {
                jsonObject.put("FormID", "GETAIRPORTESTIMATE")

                val reqObj = JSONObject()
                // GetAirportEstimate takes an array of request items; this request sends one,
                // marked Item 1.
                reqObj.put("Item", 1)
                reqObj.put("PickupAddress", pickupAddress)
                // Coordinates are sent as "first,second" text. For example, the pair (1.5, 2.25)
                // becomes "1.5,2.25".
                reqObj.put("PickupLL",  "${pickupLatLng.first},${pickupLatLng.second}")
                reqObj.put("DropoffLL", "${dropoffLatLng.first},${dropoffLatLng.second}")
                reqObj.put("DropOffDetails", JSONArray().apply {
                    put(JSONObject().apply {
                        put("DropoffAddress", dropoffAddress)
                        put("DropoffLL",  "${dropoffLatLng.first},${dropoffLatLng.second}")
                        put("DropOffNumber", 1)
                    })
                })
                // City and country come from saved preferences, not from the addresses passed in.
                reqObj.put("City",    preferences.currentCity)
                reqObj.put("Country", preferences.currentCountry)

                jsonObject.put("GetAirportEstimate", JSONArray().apply { put(reqObj) })

                val bookingDetails = JSONObject()
                // Fixed booking details are sent with every quote: trip type TRIP, P2P type
                // RIDESCHEDULE and WALLET payment, with the wallet and corporate fields left
                // empty.
                bookingDetails.put("TripType",       "TRIP")
                bookingDetails.put("P2PType",        "RIDESCHEDULE")
                bookingDetails.put("PaymentMode",    "WALLET")
                bookingDetails.put("WalletUniqueID", "")
                bookingDetails.put("CorporateID",    "")
                bookingDetails.put("CorporateRef",   "")
                bookingDetails.put("CorporateTripID","")
                jsonObject.put("BookingDetails", bookingDetails)

                AppUtils2.addCommonTags(jsonObject, preferences)
                AppUtils2.log(TAG, "GetQuote request: $jsonObject")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building GetQuote JSON: ${e.message}")
                var done = false
                while (!done) {
                    val prev = _quoteUiState.value
                    done = _quoteUiState.compareAndSet(
                        prev, ScholarQuoteUiState(errorMessage = "Something went wrong")
                    )
                }
                return@launch
            }

            // Encoded once and passed to AppUtils2.getParams with "JSONDATA", like the estimate
            // request.
            val encoded = AppUtils2.getBase64(jsonObject.toString())

            val objectRequest = object : StringRequest(
                Method.POST,
                "https://api.example/Service.aspx",
                Response.Listener { response: String? ->
                    AppUtils2.log(TAG, "GetQuote response: $response")
                    // After decoding, one leading "[" and one trailing "]" are stripped so that a
                    // one-element array can be read as a single object. If the decoded value is
                    // null, the ?. chain keeps it null, and the empty check below handles that.
                    val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                        ?.removePrefix("[")?.removeSuffix("]")
                    AppUtils2.log(TAG, "GetQuote decoded: $decrypted")

                    if (!decrypted.isNullOrEmpty()) {
                        try {
                            val gson = GsonBuilder().create()
                            // Parsed as a single ScholarQuoteResponse from the stripped text.
                            val resp = gson.fromJson(decrypted, ScholarQuoteResponse::class.java)

                            if (resp.status == "000") {
                                // Hand the Wallets string over to the activity, if it handles payments
                                try {
                                    // Wallets are read separately with org.json from the same
                                    // stripped text. A non-empty string is passed on only when the
                                    // activity implements PaymentsHelper, with null as the second
                                    // argument.
                                    val wallets = org.json.JSONObject(decrypted ?: "").optString("Wallets", "")
                                    if (wallets.isNotEmpty()) {
                                        AppUtils2.log(TAG, "GetQuote wallets: $wallets")
                                        if (activity is PaymentsHelper) {
                                            activity.getWallets(wallets, null)
                                        }
                                    } else {
                                        AppUtils2.log(TAG, "GetQuote: no Wallets field in response")
                                    }
                                } catch (e: Exception) {
                                    // A failure while reading wallets is only logged, so the
                                    // pricing steps below still run.
                                    AppUtils2.log(TAG, "GetQuote wallet extraction error: ${e.message}")
                                }

                                // Match the segment of the selected vehicle type, else take the first segment
                                val allSegments = resp.estimate.flatMap { it.segment }
                                // Matching ignores case. For example, with segments for "Standard"
                                // and "Van", a vehicleType of "van" picks the Van segment; with
                                // "Bus" nothing matches, so the first segment (Standard) is used.
                                val matchedSegment = allSegments.find {
                                    it.vehicleType.equals(vehicleType, ignoreCase = true)
                                } ?: allSegments.firstOrNull()

                                val cost = matchedSegment?.tripCost

                                // Only a positive cost counts as a quote; a missing segment, a
                                // null cost, zero or a negative value gives the no-pricing error.
                                // For example, a matched tripCost of 450.0 sets pricePerTrip to
                                // 450.0.
                                if (cost != null && cost > 0.0) {
                                    var ok = false
                                    while (!ok) {
                                        val prev = _quoteUiState.value
                                        ok = _quoteUiState.compareAndSet(
                                            prev, ScholarQuoteUiState(pricePerTrip = cost)
                                        )
                                    }
                                } else {
                                    var ok = false
                                    while (!ok) {
                                        val prev = _quoteUiState.value
                                        ok = _quoteUiState.compareAndSet(
                                            prev, ScholarQuoteUiState(
                                                errorMessage = "No pricing available for the selected vehicle type"
                                            )
                                        )
                                    }
                                }
                            } else {
                                // A non-"000" status shows the server's message, or the fallback
                                // text when that message is empty.
                                var ok = false
                                while (!ok) {
                                    val prev = _quoteUiState.value
                                    ok = _quoteUiState.compareAndSet(
                                        prev, ScholarQuoteUiState(
                                            errorMessage = resp.message.ifEmpty {
                                                "Could not get a quote at this time"
                                            }
                                        )
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            AppUtils2.log(TAG, "Error parsing GetQuote: ${e.message}")
                            var ok = false
                            while (!ok) {
                                val prev = _quoteUiState.value
                                ok = _quoteUiState.compareAndSet(
                                    prev, ScholarQuoteUiState(errorMessage = "Something went wrong")
                                )
                            }
                        }
                    } else {
                        var ok = false
                        while (!ok) {
                            val prev = _quoteUiState.value
                            ok = _quoteUiState.compareAndSet(
                                prev, ScholarQuoteUiState(errorMessage = "Empty response")
                            )
                        }
                    }
                },
                Response.ErrorListener { error ->
                    AppUtils2.log(TAG, "GetQuote network error: ${error.message}")
                    // The message is computed once before the retry loop, since it does not depend
                    // on the state.
                    val msg = friendlyNetworkError(error)
                    var ok = false
                    while (!ok) {
                        val prev = _quoteUiState.value
                        ok = _quoteUiState.compareAndSet(
                            prev, ScholarQuoteUiState(errorMessage = msg)
                        )
                    }
                }
            ) {
                override fun getParams(): Map<String, String> =
                    AppUtils2.getParams(activity, "JSONDATA", encoded)
            }

            AppUtils2.callServer(activity, objectRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Resets the quote to its defaults, so no price, loading flag or error remains.
     */
    fun clearQuote() {
        var ok = false
        while (!ok) {
            val prev = _quoteUiState.value
            ok = _quoteUiState.compareAndSet(prev, ScholarQuoteUiState())
        }
    }

    // ── Scheduled trips ───────────────────────────────────────────────────────

    /**
     * Maps app weekday index (0=Mon … 6=Sun) to datepart index (1=Sun … 7=Sat).
     */
    private fun toDatepartWeekday(appDay: Int): Int = if (appDay == 6) 1 else appDay + 2

    /**
     * Formats a 12-hour time string (e.g. "6:45 AM") to 24-hour HH:mm.
     * Returns "" for a blank input and the input unchanged if it cannot be parsed.
     */
    private fun to24Hour(time: String): String {
        // A blank or whitespace-only time returns "", which is then sent as an empty PickupTime.
        if (time.isBlank()) return ""
        return try {
            // Splits on single spaces: the first part holds hours and minutes, the second the
            // AM/PM marker. A missing marker counts as AM and missing minutes as 0, so "7" becomes
            // "07:00".
            val parts    = time.trim().split(" ")
            val hm       = parts[0].split(":")
            var hour     = hm[0].toInt()
            val minute   = hm.getOrElse(1) { "0" }.toInt()
            // The marker is uppercased, so "pm" and "PM" behave the same.
            val meridiem = parts.getOrElse(1) { "AM" }.uppercase()
            // 12 AM becomes hour 0, and PM adds 12 except at 12. For example, "6:45 PM" gives
            // "18:45", "12:10 AM" gives "00:10" and "12:30 PM" stays "12:30".
            if (meridiem == "AM" && hour == 12) hour = 0
            else if (meridiem == "PM" && hour != 12) hour += 12
            // Hours and minutes are zero-padded to two digits. Any parse failure, such as "abc" or
            // "6:xx PM", returns the input unchanged through the catch below.
            String.format("%02d:%02d", hour, minute)
        } catch (_: Exception) { time }
    }

    /**
     * Posts a scheduled Scholar trip request to `ScheduleScholarTrips`.
     *
     * @param selectedDays  Set of app weekday indices (0=Mon … 6=Sun).
     *                      Exactly Mon-Fri means "Weekdays"; any other set means "Custom".
     * @param isRoundTrip   Enables the ReturnTrip block (pickup and dropoff swapped, at [returnTime]).
     */
    fun scheduleScholarTrips(
        activity: Activity,
        pickupAddress: String,
        pickupLatLng: Pair<Double, Double>,
        dropoffAddress: String,
        dropoffLatLng: Pair<Double, Double>,
        selectedDays: Set<Int>,
        startDate: LocalDate,
        endDate: LocalDate,
        pickupTime: String,
        returnTime: String?,
        isRoundTrip: Boolean,
        vehicleType: String,
        pricePerTrip: Double,
        walletUniqueID: String,
        driverEmail: String,
        notes: String = ""
    ) {
        // Frequency, custom days and the date strings are all computed before the coroutine
        // starts, directly from the arguments as passed.
        val preferences = AppPreferences(activity)

        // This is set equality, so only exactly Monday to Friday counts as Weekdays; adding
        // Saturday or dropping any weekday makes the schedule Custom.
        val isWeekdays      = selectedDays == setOf(0, 1, 2, 3, 4) // Mon-Fri
        val frequency       = if (isWeekdays) "Weekdays" else "Custom"
        // Weekdays sends an empty CustomDays string; Custom sends the converted day numbers.
        val customDays = if (isWeekdays) {
            ""
        } else {
            // Days are sorted in app order, Monday first, and each is converted with
            // toDatepartWeekday (Monday 2 through Saturday 7, Sunday 1). For example, {6, 0, 2}
            // sorts to 0, 2, 6 and is sent as "2,4,1"; an empty set gives "".
            selectedDays.sorted()
                .joinToString(",") { toDatepartWeekday(it).toString() }
        }
        // Dates are formatted as yyyy-MM-dd, with a four-digit year and zero-padded month and day.
        val fmt             = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val startDateStr    = startDate.format(fmt)
        val endDateStr      = endDate.format(fmt)

        viewModelScope.launch {
            var started = false
            while (!started) {
                val prev = _scheduleUiState.value
                // Loading replaces the whole state, clearing any previous success or error.
                started = _scheduleUiState.compareAndSet(
                    prev, ScholarScheduleUiState(isLoading = true)
                )
            }

            val jsonObject = JSONObject()
            try {
                val scheduleDetails = JSONObject()
                scheduleDetails.put("Frequency",    frequency)
                scheduleDetails.put("CustomDays",   customDays)
                scheduleDetails.put("StartDate",    startDateStr)
                scheduleDetails.put("EndDate",      endDateStr)
                scheduleDetails.put("VehicleType",  vehicleType)
                // Amount is the per-trip price as given, not a total for the schedule; the
                // currency code is fixed.
                scheduleDetails.put("Amount",       pricePerTrip)
                scheduleDetails.put("Currency",     "KES")
                scheduleDetails.put("WalletUniqueID", walletUniqueID)
                scheduleDetails.put("DriverEmail",  driverEmail)
                scheduleDetails.put("PromoCode",    "")
                scheduleDetails.put("Notes",        notes)

                // The morning trip is always enabled and runs from the pickup to the dropoff at
                // pickupTime, converted to 24-hour form.
                val morningTrip = JSONObject()
                morningTrip.put("Enabled",         true)
                morningTrip.put("PickupTime",      to24Hour(pickupTime))
                morningTrip.put("PickupLatitude",  pickupLatLng.first)
                morningTrip.put("PickupLongitude", pickupLatLng.second)
                morningTrip.put("PickupAddress",   pickupAddress)
                morningTrip.put("DropoffLatitude",  dropoffLatLng.first)
                morningTrip.put("DropoffLongitude", dropoffLatLng.second)
                morningTrip.put("DropoffAddress",   dropoffAddress)
                scheduleDetails.put("MorningTrip", morningTrip)

                // The return trip reverses the morning route: pickup and dropoff are swapped, and
                // it leaves at returnTime. Its times, coordinates and addresses are added only
                // when isRoundTrip is true and returnTime is present; otherwise the block carries
                // just Enabled.
                val returnTrip = JSONObject()
                returnTrip.put("Enabled", isRoundTrip)
                if (isRoundTrip && !returnTime.isNullOrEmpty()) {
                    returnTrip.put("PickupTime",      to24Hour(returnTime))
                    returnTrip.put("PickupLatitude",  dropoffLatLng.first)
                    returnTrip.put("PickupLongitude", dropoffLatLng.second)
                    returnTrip.put("PickupAddress",   dropoffAddress)
                    returnTrip.put("DropoffLatitude", pickupLatLng.first)
                    returnTrip.put("DropoffLongitude",pickupLatLng.second)
                    returnTrip.put("DropoffAddress",  pickupAddress)
                }
                scheduleDetails.put("ReturnTrip", returnTrip)

                // FormID and ScheduleDetails are the top-level fields, and the common tags are
                // added next.
                jsonObject.put("FormID",         "ScheduleScholarTrips")
                jsonObject.put("ScheduleDetails", scheduleDetails)

                AppUtils2.addCommonTags(jsonObject, preferences)
                AppUtils2.log(TAG, "scheduleScholarTrips request: $jsonObject")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building scheduleScholarTrips JSON: ${e.message}")
                var done = false
                while (!done) {
                    val prev = _scheduleUiState.value
                    done = _scheduleUiState.compareAndSet(
                        prev, ScholarScheduleUiState(errorMessage = "Something went wrong")
                    )
                }
                return@launch
            }

            // Encoded once and passed to AppUtils2.getParams with "SIMPLE", like the drivers
            // request.
            val encoded = AppUtils2.getBase64(jsonObject.toString())

            val objectRequest = object : StringRequest(
                Method.POST,
                "https://api.example/Service.aspx",
                Response.Listener { response: String? ->
                    AppUtils2.log(TAG, "scheduleScholarTrips response: $response")
                    val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                    AppUtils2.log(TAG, "scheduleScholarTrips decoded: $decrypted")

                    if (!decrypted.isNullOrEmpty()) {
                        try {
                            // One leading "[" and one trailing "]" are removed from the decoded
                            // text, which is then read with org.json rather than Gson, so missing
                            // fields fall back to defaults instead of failing.
                            val json   = org.json.JSONObject(decrypted.removePrefix("[").removeSuffix("]"))
                            // optString returns an empty string when Status is missing, and that
                            // takes the failure branch.
                            val status = json.optString("Status")
                            if (status == "000") {
                                // A missing ScheduleID or TotalTrips becomes "" or 0 while still
                                // counting as success.
                                val scheduleId = json.optString("ScheduleID", "")
                                val total      = json.optInt("TotalTrips", 0)
                                var ok = false
                                while (!ok) {
                                    val prev = _scheduleUiState.value
                                    ok = _scheduleUiState.compareAndSet(
                                        prev, ScholarScheduleUiState(isSuccess = true, scheduleId = scheduleId, totalTrips = total)
                                    )
                                }
                            } else {
                                // Uses the server's Message, with "Scheduling failed" only when
                                // the field is absent.
                                val message = json.optString("Message", "Scheduling failed")
                                var ok = false
                                while (!ok) {
                                    val prev = _scheduleUiState.value
                                    ok = _scheduleUiState.compareAndSet(
                                        prev, ScholarScheduleUiState(errorMessage = message)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            AppUtils2.log(TAG, "Error parsing scheduleScholarTrips: ${e.message}")
                            var ok = false
                            while (!ok) {
                                val prev = _scheduleUiState.value
                                ok = _scheduleUiState.compareAndSet(
                                    prev, ScholarScheduleUiState(errorMessage = "Something went wrong")
                                )
                            }
                        }
                    } else {
                        var ok = false
                        while (!ok) {
                            val prev = _scheduleUiState.value
                            ok = _scheduleUiState.compareAndSet(
                                prev, ScholarScheduleUiState(errorMessage = "Empty response")
                            )
                        }
                    }
                },
                Response.ErrorListener { error ->
                    AppUtils2.log(TAG, "scheduleScholarTrips network error: ${error.message}")
                    val message = friendlyNetworkError(error)
                    var ok = false
                    while (!ok) {
                        val prev = _scheduleUiState.value
                        ok = _scheduleUiState.compareAndSet(
                            prev, ScholarScheduleUiState(errorMessage = message)
                        )
                    }
                }
            ) {
                override fun getParams(): Map<String, String> =
                    AppUtils2.getParams(activity, "SIMPLE", encoded)
            }

            AppUtils2.callServer(activity, objectRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Resets the schedule state so that a past success or error is not shown again.
     */
    fun clearScheduleState() {
        var ok = false
        while (!ok) {
            val prev = _scheduleUiState.value
            ok = _scheduleUiState.compareAndSet(prev, ScholarScheduleUiState())
        }
    }

    /**
     * Resets the quote, the schedule, the selected driver and only the fareEstimate of the
     * category state. The loaded categories and drivers list are kept, so getEstimate still
     * returns early until clearEstimateState is called.
     */
    fun clearBookingFlow() {
        var ok = false
        while (!ok) {
            val prev = _quoteUiState.value
            ok = _quoteUiState.compareAndSet(prev, ScholarQuoteUiState())
        }
        var ok2 = false
        while (!ok2) {
            val prev = _scheduleUiState.value
            ok2 = _scheduleUiState.compareAndSet(prev, ScholarScheduleUiState())
        }
        _selectedDriver.value = null
        // Reset fareEstimate via atomic update.
        var ok3 = false
        while (!ok3) {
            val prev = _categoriesUiState.value
            ok3 = _categoriesUiState.compareAndSet(prev, prev.copy(fareEstimate = ""))
        }
    }

    /** Maps a Volley error to a user-facing message. */
    private fun friendlyNetworkError(error: VolleyError): String = when (error) {
        is NoConnectionError, is NetworkError -> "No internet connection. Please check your network and try again."
        is TimeoutError      -> "The request timed out. Please try again."
        is ServerError       -> "Something went wrong. Please try again."
        is AuthFailureError  -> "Authentication failed. Please log in again."
        is ParseError        -> "Something went wrong while processing the response."
        else                 -> "Something went wrong. Please try again."
    }
}
