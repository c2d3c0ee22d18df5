/*
 * Drives a multi-step pest-control service booking screen flow, from choosing a service and its
 * options through pricing, booking and payment. Selection methods write into one
 * ServiceBookingData flow, and merchants and properties are derived from it. Each network method
 * builds a JSONObject inside a viewModelScope coroutine, adds common tags, Base64-encodes it,
 * wraps it in its own request class and hands it to AppUtils2.callServer. The Volley listeners
 * pass the reply through AppPreferences.daes and AppUtils2.base64Decrypt, treat Status "000" as
 * success, and publish loading, data or error into a dedicated StateFlow. getEstimate has to run
 * before getServiceAmount and bookService, because both send the estimatedServiceAmount it stores,
 * and getEstimate itself chains into a service-charge call.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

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
import com.norvebex.littlecabrider.charter.model.CharterWallet
import com.norvebex.littlecabrider.charter.model.PaymentResponse
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.PaymentOptionsUiState
import com.norvebex.littlecabrider.parapet.data.AvailableTimesResponse
import com.norvebex.littlecabrider.parapet.data.AvailableTimesUiState
import com.norvebex.littlecabrider.parapet.data.GetEstimateResponse
import com.norvebex.littlecabrider.parapet.data.GetServiceAmountResponse
import com.norvebex.littlecabrider.parapet.data.Insect
import com.norvebex.littlecabrider.parapet.data.MerchantInfo
import com.norvebex.littlecabrider.parapet.data.OccupancyDetails
import com.norvebex.littlecabrider.parapet.data.ParapetPaymentUiState
import com.norvebex.littlecabrider.parapet.data.ParapetServiceResponse
import com.norvebex.littlecabrider.parapet.data.PropertyDetails
import com.norvebex.littlecabrider.parapet.data.PropertyInfo
import com.norvebex.littlecabrider.parapet.data.ServiceBookingData
import com.norvebex.littlecabrider.parapet.data.SiteVisitFormData
import com.norvebex.littlecabrider.parapet.data.UnitDetails
import com.norvebex.littlecabrider.parapet.data.UpdateMerchantServicePaymentResponse
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every request family has its own private MutableStateFlow with a read-only view, so the screens
 * observe each call's loading, data and error separately. A few flows and fields are internal
 * rather than private, which lets module code that receives this view model write to them.
 */
class ParapetServicesViewModel : ViewModel() {

    // GetEstimate state
    private val _getEstimateUiState = MutableStateFlow(GetEstimateUiState())
    /**
     * Written only by getEstimate, which sets loading, error and upperRange. It is reset by
     * clearEstimateState and clearAfterBooking.
     */
    val getEstimateUiState: StateFlow<GetEstimateUiState> = _getEstimateUiState.asStateFlow()

    /**
     * Internal so module code can reach it, such as the charge builders that getServiceChargeV2
     * and getServiceChargeForVacantChain hand this view model to. getEstimate replaces it with a
     * fresh loading state and copies every estimate failure into it.
     */
    internal val _serviceChargeV2UiState = MutableStateFlow(ServiceChargeV2UiState())
    val serviceChargeV2UiState: StateFlow<ServiceChargeV2UiState> = _serviceChargeV2UiState.asStateFlow()

    /**
     * Holds the outcome of updateMerchantServicePayment, meaning its data on Status "000" and
     * otherwise the server message or a friendly network error.
     */
    private val _updateServicePaymentState = MutableStateFlow(UpdateMerchantServicePaymentUiState())
    val updateServicePaymentState: StateFlow<UpdateMerchantServicePaymentUiState> = _updateServicePaymentState

    /**
     * Starts with isLoading false, so nothing shows as loading until getAvailableServiceTimes is
     * called.
     */
    private val _availableTimesUiState = MutableStateFlow(AvailableTimesUiState(isLoading = false))
    val availableTimesUiState: StateFlow<AvailableTimesUiState> = _availableTimesUiState.asStateFlow()

    /**
     * Filled by getPaymentOptions with the payment mode names and the CharterWallet list from one
     * reply.
     */
    private val _paymentOptionsUiState = MutableStateFlow(PaymentOptionsUiState(isLoading = false))
    val paymentOptionsUiState: StateFlow<PaymentOptionsUiState> = _paymentOptionsUiState.asStateFlow()

    /**
     * getMerchantWallets stores the reply's Balance string here as walletsJson, or an
     * errorMessage.
     */
    private val _merchantWalletsUiState = MutableStateFlow(MerchantWalletsUiState())
    val merchantWalletsUiState: StateFlow<MerchantWalletsUiState> = _merchantWalletsUiState.asStateFlow()

    /**
     * Stays null until getServiceAmount succeeds or prepareHistoryPayment seeds it, and
     * clearAfterBooking sets it back to null. Its totalAmount is the figure a payment screen can
     * charge.
     */
    internal val _serviceAmountSummary = MutableStateFlow<ServiceAmountSummary?>(null)
    val serviceAmountSummary: StateFlow<ServiceAmountSummary?> = _serviceAmountSummary.asStateFlow()

    /**
     * payForParapetService always replaces this whole value instead of copying it, so a new
     * attempt drops the previous paymentResponse and errorMessage.
     */
    private val _paymentUiState = MutableStateFlow(ParapetPaymentUiState(isLoading = false))
    val paymentUiState: StateFlow<ParapetPaymentUiState> = _paymentUiState.asStateFlow()

    /**
     * Result of getServiceAmount. On success the same reply also fills _serviceAmountSummary.
     */
    private val _getAmountUiState = MutableStateFlow(GetServiceAmountUiState())
    val getAmountUiState: StateFlow<GetServiceAmountUiState> = _getAmountUiState.asStateFlow()

    /**
     * Holds the service list from getServices, which is the source of the ParapetServiceResponse
     * values later passed to selectService.
     */
    private val _uiState = MutableStateFlow(ParapetServicesUiState())
    val uiState: StateFlow<ParapetServicesUiState> = _uiState.asStateFlow()

    /**
     * bookService and scheduleSiteVisit share this state, so the screen cannot tell from it alone
     * which of the two produced the current data or error.
     */
    private val _bookingUiState = MutableStateFlow(BookServiceUiState())
    val bookingUiState: StateFlow<BookServiceUiState> = _bookingUiState.asStateFlow()

    /**
     * Single source of the user's selections across the booking steps. Every select method changes
     * it through update, which retries its copy lambda until the compare-and-set succeeds, so
     * concurrent edits are not lost.
     */
    internal val _booking = MutableStateFlow(ServiceBookingData())
    val booking: StateFlow<ServiceBookingData> = _booking.asStateFlow()

    // Derived lists — each just maps from the booking flow
    val merchants: StateFlow<List<MerchantInfo>> = booking
        .map { it.selectedService?.merchants.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * With WhileSubscribed(5000) the mapping runs only while something collects, and it stays
     * active for 5 seconds after the last collector leaves. Until the first collection the value
     * is emptyList(), and reading value while nothing collects can return a stale list.
     */
    val properties: StateFlow<List<PropertyInfo>> = booking
        .map { it.selectedService?.properties.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())


    /**
     * Internal so module code that receives this view model can log under the same tag.
     */
    internal val TAG = "ParapetServicesViewModel"

    private var runningJob: Job? = null

    /**
     * Set only when bookService gets Status "000", from the first data entry's bookingId.
     * getAndClearPendingApplicationId then hands it out exactly once.
     */
    private var pendingApplicationId: String? = null

    /**
     * Seven fixed entries with WeekDay "1" to "7". Entry "1" runs from 07:00 to 19:00, and every
     * other entry runs from 07:00 to 16:00.
     */
    val deliveryTimingsJson = """
[
    {"WeekDay":"1","FromTime":"07:00","ToTime":"19:00"},
    {"WeekDay":"2","FromTime":"07:00","ToTime":"16:00"},
    {"WeekDay":"3","FromTime":"07:00","ToTime":"16:00"},
    {"WeekDay":"4","FromTime":"07:00","ToTime":"16:00"},
    {"WeekDay":"5","FromTime":"07:00","ToTime":"16:00"},
    {"WeekDay":"6","FromTime":"07:00","ToTime":"16:00"},
    {"WeekDay":"7","FromTime":"07:00","ToTime":"16:00"}
]
""".trimIndent()

    /**
     * Holds the upperRange picked by getEstimate, and 0.0 before that or after clearAfterBooking.
     * bookService sends it as ServiceAmount text, for example "1250.0", and getServiceAmount sends
     * it truncated as DistanceCost.
     */
    internal var estimatedServiceAmount = 0.0

    /**
     * Booking id for paying an existing booking from history. It is set by prepareHistoryPayment
     * and read once through getAndClearHistoryBookingId.
     */
    private var historyBookingId: String? = null

    /**
     * Sets up a payment for an existing booking without any pricing calls. It fills the amount
     * summary with a blank charge id, zero commission and a total equal to the amount, and puts a
     * MerchantInfo carrying only the id into the booking. Converting from Float can add digits, so
     * 0.1f becomes 0.10000000149011612 as a Double.
     */
    fun prepareHistoryPayment(bookingId: String, merchantId: String, amount: Float) {
        historyBookingId = bookingId
        _serviceAmountSummary.value = ServiceAmountSummary(
            serviceChargeId = "", serviceCharge = amount.toDouble(), commissionCharge = 0.0, totalAmount = amount.toDouble()
        )
        _booking.update {
            it.copy(
                selectedMerchant = MerchantInfo(merchantID = merchantId, name = "", null, true),
            )
        }
    }

    /**
     * One-shot read, so a second call returns null until prepareHistoryPayment runs again.
     */
    fun getAndClearHistoryBookingId(): String? {
        val id = historyBookingId
        historyBookingId = null
        return id
    }

    /**
     * Picking a service clears the merchant, property, property details, unit details and
     * occupancy because they come from the chosen service. Pests, infestation levels, location,
     * date, time and notes are kept.
     */
    fun selectService(service: ParapetServiceResponse) {
        _booking.update {
            it.copy(
                selectedService = service,
                // reset everything else when service changes
                selectedMerchant = null,
                selectedProperty = null,
                selectedPropertyDetails = null,
                selectedUnitDetails = null,
                selectedOccupancy = null
            )
        }
    }

    /**
     * Replaces only the merchant and leaves the other selections untouched.
     */
    fun selectMerchant(merchant: MerchantInfo) {
        _booking.update { it.copy(selectedMerchant = merchant) }
    }

    /**
     * Clears selectedPropertyDetails but keeps selectedUnitDetails and selectedOccupancy.
     */
    fun selectPropertyType(property: PropertyInfo) {
        _booking.update {
            it.copy(
                selectedProperty = property,
                // reset downstream
                selectedPropertyDetails = null,
            )
        }
    }

    /**
     * Its propertyDetailsID and housingUnit are sent as PropertyDetailsID and UnitDetails by
     * bookService and getServiceAmount.
     */
    fun selectHousingUnit(propertyDetails: PropertyDetails) {
        _booking.update { it.copy(selectedPropertyDetails = propertyDetails) }
    }

    /**
     * Changing occupancy clears selectedUnitDetails, so unit details have to be picked again
     * afterwards.
     */
    fun selectOccupancy(occupancy: OccupancyDetails) {
        _booking.update { it.copy(
            selectedUnitDetails = null, // reset downstream
            selectedOccupancy = occupancy
        )}
    }

    /**
     * Only stores the chosen type. Nothing in this class sends it.
     */
    fun selectVacantServiceType(type: String) {
        _booking.update { it.copy(selectedVacancyTypeService = type) }
    }

    /**
     * Dropping every stored level keeps the map from holding levels for pests that are no longer
     * selected.
     */
    fun selectPests(pests: List<Insect>) {
        _booking.update {
            it.copy(
                selectedPests = pests,
                // reset all infestation levels
                selectedInfestationLevels = emptyMap()
            )
        }
    }

    /**
     * Adds or overwrites the level under insectName without checking that insect is among
     * selectedPests. Setting "Ants" to "Low" and then to "High" leaves only "High".
     */
    fun updateInfestationLevel(insectName: String, level: String) {
        _booking.update {
            it.copy(
                selectedInfestationLevels = it.selectedInfestationLevels + (insectName to level)
            )
        }
    }

    /**
     * These four values are sent as AddressName, LatLng, BuildingName and the county by the
     * booking requests. A null latLong comes out as "null,null" in the LatLng text.
     */
    fun selectServiceLocation(locationDisplay: String, latLong: Pair<Double, Double>?, housingDescription: String, county: String) {
        _booking.update {
            it.copy(
                serviceLocationDisplay = locationDisplay,
                serviceLatLong = latLong,
                housingDescription = housingDescription,
                county = county
            )
        }
    }

    /**
     * A null date clears the choice. bookService then writes "null" into the date part of
     * ScheduleDate.
     */
    fun selectServiceDate(date: LocalDate?) {
        _booking.update { it.copy(selectedServiceDate = date) }
    }

    /**
     * Kept as free text and joined after the date in ScheduleDate by bookService, and a null time
     * appears there as "null".
     */
    fun selectServiceTime(time: String?) {
        _booking.update { it.copy(selectedServiceTime = time) }
    }

    /**
     * The same value goes out as UnitDetailDescription in bookService and as Size in
     * getServiceAmount.
     */
    fun selectRoomNumber(roomNumber: String) {
        _booking.update { it.copy(selectedRoomNumber = roomNumber) }
    }

    /**
     * Sent as ClientComment by bookService.
     */
    fun submitAdditionalNotes(notes: String) {
        _booking.update { it.copy(additionalNotes = notes) }
    }

    /**
     * Stored only. No request built in this class reads selectedUnitDetails.
     */
    fun selectUnitDetails(unitDetails: UnitDetails) {
        _booking.update { it.copy(selectedUnitDetails = unitDetails) }
    }

    /**
     * Requests the bookable time slots for one date. The reply is first read as a JSONObject to
     * check Status and the presence of Timings, and only then is the full text mapped into
     * AvailableTimesResponse.
     */
    fun getAvailableServiceTimes(date: LocalDate, activity: Activity) {

        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()

        viewModelScope.launch {
            // Clearing error together with setting loading keeps a previous failure from showing
            // while the new request runs.
            _availableTimesUiState.update { it.copy(isLoading = true, error = null) }

            try {
                jsonObject.put("FormID", "GetAvailableTimings")
                jsonObject.put("SlotDate", date)

                AppUtils2.addCommonTags(jsonObject, aPref)
                AppUtils2.log(TAG, "Request : " + jsonObject)
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _availableTimesUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                return@launch
            }

            // The request body is the Base64 of the JSON text, and every request in this class is
            // built the same way.
            val requestBody = AppUtils2.getBase64(jsonObject.toString())

            val responseListener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Response : " + response)
                // The reply goes through AppPreferences.daes first and then through
                // AppUtils2.base64Decrypt, which mirrors the Base64 step on the way out. Every
                // listener in this class uses this order.
                val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "Decoded : " + decrypted)

                // A null or empty result ends here with its own message, because JSONObject("")
                // would otherwise throw.
                if (decrypted.isNullOrEmpty()) {
                    _availableTimesUiState.update { it.copy(isLoading = false, error = "Empty response") }
                    return@Listener
                }

                try {
                    val jsonResponse = JSONObject(decrypted)
                    val status = jsonResponse.optString("Status")
                    val message = jsonResponse.optString("Message")

                    // Any status other than "000" is a failure. The server's Message is shown when
                    // it has one, and otherwise a generic text.
                    if (status != "000") {
                        _availableTimesUiState.update {
                            it.copy(isLoading = false, error = message.ifEmpty { "Something went wrong" })
                        }
                        return@Listener
                    }

                    // A success reply without a Timings key counts as "No available times" instead
                    // of producing empty data.
                    if (!jsonResponse.has("Timings")) {
                        _availableTimesUiState.update { it.copy(isLoading = false, error = "No available times") }
                        return@Listener
                    }

                    val gson = GsonBuilder().create()
                    // Gson parses the whole decrypted text again, so AvailableTimesResponse maps
                    // the top-level fields, Timings among them.
                    val availableTimesResponse = gson.fromJson(decrypted, AvailableTimesResponse::class.java)
                    _availableTimesUiState.update { it.copy(isLoading = false, data = availableTimesResponse, error = null) }

                } catch (e: Exception) {
                    AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                    _availableTimesUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                }
            }

            // Volley calls this for transport and HTTP failures, and friendlyNetworkError turns
            // them into user text.
            val responseError = Response.ErrorListener { error ->
                AppUtils2.log(TAG, "Network error: ${error.message}")
                _availableTimesUiState.update { it.copy(isLoading = false, error = friendlyNetworkError(error)) }
            }

            val request = AvailableServiceTimesRequest(activity, requestBody, responseListener, responseError)

            // Sending goes through AppUtils2.callServer with TIMEOUT_MEDIUM, and the listeners
            // above run when it completes.
            AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Loads the list of service modules that the first booking step shows.
     */
    fun getServices(activity: Activity) {

        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }

            try {
                jsonObject.put("FormID", "GetServiceModules")

                AppUtils2.addCommonTags(jsonObject, aPref)
                AppUtils2.log(TAG, "Request : " + jsonObject)
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _uiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                return@launch
            }

            val requestBody = AppUtils2.getBase64(jsonObject.toString())

            val responseListener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Response : " + response)
                val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "Decoded : " + decrypted)

                if (decrypted.isNullOrEmpty()) {
                    _uiState.update { it.copy(isLoading = false, error = "Empty response") }
                    return@Listener
                }

                try {
                    val gson = GsonBuilder().create()
                    val json = JsonParser.parseString(decrypted)
                    // This reply has to be a top-level JSON array. An object such as a status
                    // envelope is reported as "Unexpected response format".
                    if (!json.isJsonArray) {
                        _uiState.update { it.copy(isLoading = false, error = "Unexpected response format") }
                        return@Listener
                    }
                    // Each array element becomes a ParapetServiceResponse, so an empty array
                    // publishes an empty list with no error.
                    val services = gson.fromJson(json, Array<ParapetServiceResponse>::class.java).toList()
                    _uiState.update { it.copy(isLoading = false, data = services, error = null) }
                } catch (e: Exception) {
                    AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                    _uiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                }
            }

            val responseError = Response.ErrorListener { error ->
                AppUtils2.log(TAG, "Network error: ${error.message}")
                _uiState.update { it.copy(isLoading = false, error = friendlyNetworkError(error)) }
            }

            val request = GetServicesRequest(activity, requestBody, responseListener, responseError)
            AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Submits the full booking from the given ServiceBookingData, usually the current booking
     * value, and priced with the estimate stored earlier. On success it records the new booking id
     * for the later payment step.
     */
    fun bookService(activity: Activity, data: ServiceBookingData) {

        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()

        viewModelScope.launch {
            // Unlike the other loaders, this does not clear a previous error when loading starts.
            _bookingUiState.update { it.copy(isLoading = true) }

            try {
                AppUtils2.log(TAG, "Booking request : " + data)
                val serviceDate = data.selectedServiceDate
                val serviceTime = data.selectedServiceTime
                // Built from LocalDate's ISO text, a space and the time string. A date of
                // year-month-day with "10:00" gives that date followed by " 10:00".
                val scheduleDate = "$serviceDate $serviceTime"

                val infestation = JSONArray()

                // Each pest becomes a one-key object holding its level, or "" when no level is
                // set. Pests Ants and Roaches with only Ants at High give
                // [{"Ants":"High"},{"Roaches":""}].
                data.selectedPests.forEach { insect ->
                    val insectObject = JSONObject()
                    val infestationLevel = data.selectedInfestationLevels[insect.insectName] ?: ""
                    insectObject.put(insect.insectName, infestationLevel)
                    infestation.put(insectObject)
                }

                jsonObject.put("FormID", "BookMerchantService")
                // org.json removes a key when it is given null, so an unset selection leaves
                // PropertyDetailsID or the ids below out of the request instead of sending null.
                jsonObject.put("PropertyDetailsID", data.selectedPropertyDetails?.propertyDetailsID)
                jsonObject.put("UnitDetails", data.selectedPropertyDetails?.housingUnit)
                jsonObject.put("UnitDetailDescription", data.selectedRoomNumber)
                // With coordinates 1.28 and 36.82 this gives "1.28,36.82", and with no coordinates
                // it gives "null,null".
                jsonObject.put("LatLng", "${data.serviceLatLong?.first},${data.serviceLatLong?.second}")
                jsonObject.put("MerchantID", data.selectedMerchant?.merchantID)
                jsonObject.put("ServiceID", data.selectedService?.serviceID)
                jsonObject.put("PropertyID", data.selectedProperty?.propertyID)
                jsonObject.put("OccupancyId", data.selectedOccupancy?.occupancyID)
                jsonObject.put("Infestation", infestation)
                jsonObject.put("BuildingName", data.housingDescription)
                jsonObject.put("ClientComment", data.additionalNotes)
                jsonObject.put("AddressName", data.serviceLocationDisplay)
                jsonObject.put("ScheduleDate", scheduleDate)
                // Sends the upperRange stored by getEstimate as text, for example "1250.0", or
                // "0.0" when getEstimate has not run or its value was cleared.
                jsonObject.put("ServiceAmount", estimatedServiceAmount.toString())

                AppUtils2.addCommonTags(jsonObject, aPref)
                AppUtils2.log(TAG, "Booking request : " + jsonObject)
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _bookingUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                return@launch
            }

            val requestBody = AppUtils2.getBase64(jsonObject.toString())

            val responseListener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Response : " + response)
                val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "Decoded : " + decrypted)

                if (decrypted.isNullOrEmpty()) {
                    _bookingUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                    return@Listener
                }

                try {
                    val gson = GsonBuilder().create()
                    // MakeBookingResponse is parsed straight from the decrypted text. A null
                    // result or missing fields throw inside this try and end in the catch.
                    val bookingResponse = gson.fromJson<MakeBookingResponse?>(decrypted, MakeBookingResponse::class.java)

                    if (bookingResponse.status == "000") {
                        // Reads the first data entry. An empty data list throws here, so the catch
                        // reports "Something went wrong" even though Status was "000".
                        pendingApplicationId = bookingResponse.data[0].bookingId
                        _bookingUiState.update { it.copy(isLoading = false, data = bookingResponse, error = null) }
                    } else {
                        // On failure data is set to null so that a stale earlier booking result is
                        // not shown next to the error.
                        _bookingUiState.update { it.copy(isLoading = false, data = null, error = bookingResponse.message ?: "Something went wrong") }
                    }

                } catch (e: Exception) {
                    AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                    _bookingUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                }
            }

            val responseError = Response.ErrorListener { error ->
                AppUtils2.log(TAG, "Network error: ${error.message}")
                _bookingUiState.update { it.copy(isLoading = false, error = friendlyNetworkError(error)) }
            }

            val request = BookServiceRequest(activity, requestBody, responseListener, responseError)

            AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Requests a site visit from a SiteVisitFormData form instead of the booking selections. It
     * uses the same form id and fields as bookService, with unknown values left blank.
     */
    fun scheduleSiteVisit(activity: Activity, data: SiteVisitFormData) {

        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()

        viewModelScope.launch {
            _bookingUiState.update { it.copy(isLoading = true) }

            try {
                AppUtils2.log(TAG, "Booking request : " + data)

                val infestation = JSONArray()

                // Only pest names are known here, so every entry carries an empty level, for
                // example [{"Termites":""}].
                data.pestTypes.forEach { insect ->
                    val insectObject = JSONObject()
                    val infestationLevel = ""
                    insectObject.put(insect, infestationLevel)
                    infestation.put(insectObject)
                }

                // This form id is the same as in bookService. The visit differs only by its blank
                // ids, its fixed zero amount and the form's own date text.
                jsonObject.put("FormID", "BookMerchantService")
                jsonObject.put("PropertyDetailsID", "")
                jsonObject.put("UnitDetails", data.propertyType)
                jsonObject.put("UnitDetailDescription", "")
                jsonObject.put("LatLng", "${data.locationLatLong?.first},${data.locationLatLong?.second}")
                jsonObject.put("MerchantID", data.merchantID)
                jsonObject.put("ServiceID", data.serviceId)
                jsonObject.put("PropertyID", data.propertyId)
                jsonObject.put("OccupancyId", "")
                jsonObject.put("Infestation", infestation)
                jsonObject.put("ClientComment", data.additionalNotes)
                jsonObject.put("AddressName", data.address)
                // No price is sent for a visit, and estimatedServiceAmount is not read here.
                jsonObject.put("ServiceAmount", "0")
                // preferredDate is sent as the form holds it, with no time part appended.
                jsonObject.put("ScheduleDate", data.preferredDate)

                AppUtils2.addCommonTags(jsonObject, aPref)
                AppUtils2.log(TAG, "Booking request : " + jsonObject)
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _bookingUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                return@launch
            }

            val requestBody = AppUtils2.getBase64(jsonObject.toString())

            val responseListener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Response : " + response)
                val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "Decoded : " + decrypted)

                if (decrypted.isNullOrEmpty()) {
                    _bookingUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                    return@Listener
                }

                try {
                    val gson = GsonBuilder().create()
                    val bookingResponse = gson.fromJson<MakeBookingResponse?>(decrypted, MakeBookingResponse::class.java)

                    // Unlike bookService, success here does not set pendingApplicationId, so
                    // getAndClearPendingApplicationId returns nothing for a visit.
                    if (bookingResponse.status == "000") {
                        _bookingUiState.update { it.copy(isLoading = false, data = bookingResponse, error = null) }
                    } else {
                        _bookingUiState.update { it.copy(isLoading = false, data = null, error = bookingResponse.message ?: "Something went wrong") }
                    }

                } catch (e: Exception) {
                    AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                    _bookingUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                }
            }

            val responseError = Response.ErrorListener { error ->
                AppUtils2.log(TAG, "Network error: ${error.message}")
                _bookingUiState.update { it.copy(isLoading = false, error = friendlyNetworkError(error)) }
            }

            val request = ScheduleSiteVisitRequest(activity, requestBody, responseListener, responseError)

            AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Asks for the service charge for the current selections. On success it stores a summary whose
     * total adds the commission to the charge.
     */
    fun getServiceAmount(activity: Activity, data: ServiceBookingData) {

        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()

        viewModelScope.launch {
            // Only isLoading is set, so a previous error stays in the state while the request
            // runs.
            _getAmountUiState.update { it.copy(isLoading = true) }

            try {
                val infestation = JSONArray()

                data.selectedPests.forEach { insect ->
                    val insectObject = JSONObject()
                    val infestationLevel = data.selectedInfestationLevels[insect.insectName] ?: ""
                    insectObject.put(insect.insectName, infestationLevel)
                    infestation.put(insectObject)
                }

                jsonObject.put("FormID", "GetServiceCharge")
                jsonObject.put("PropertyDetailsID", data.selectedPropertyDetails?.propertyDetailsID)
                jsonObject.put("UnitDetails", data.selectedPropertyDetails?.housingUnit)
                jsonObject.put("Size", data.selectedRoomNumber)
                jsonObject.put("Infestation", infestation)

                // Only the first selected pest and its level go out here. With no pests, both keys
                // are null and org.json leaves them out.
                jsonObject.put("Pest", data.selectedPests.firstOrNull()?.insectName)
                jsonObject.put("InfestationLevel", data.selectedPests.firstOrNull()?.let {
                    data.selectedInfestationLevels[it.insectName]
                })

                jsonObject.put("LatLng", "${data.serviceLatLong?.first},${data.serviceLatLong?.second}")
                jsonObject.put("MerchantID", data.selectedMerchant?.merchantID)
                jsonObject.put("ServiceID", data.selectedService?.serviceID)
                jsonObject.put("PropertyID", data.selectedProperty?.propertyID)
                jsonObject.put("OccupancyID", data.selectedOccupancy?.occupancyID)
                // toInt truncates toward zero, so an estimate of 1250.75 is sent as 1250. Without
                // a prior getEstimate this sends 0.
                jsonObject.put("DistanceCost", estimatedServiceAmount.toInt())
                jsonObject.put("ServiceAmount", "0")

                AppUtils2.addCommonTags(jsonObject, aPref)
                AppUtils2.log(TAG, "Get service amount request : " + jsonObject)
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _getAmountUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                return@launch
            }

            val requestBody = AppUtils2.getBase64(jsonObject.toString())

            val responseListener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Amount Response : " + response)
                val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "Decoded : " + decrypted)

                if (decrypted.isNullOrEmpty()) {
                    _getAmountUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                    return@Listener
                }

                try {
                    val gson = GsonBuilder().create()
                    val getServiceAmountResponse = gson.fromJson<GetServiceAmountResponse?>(decrypted, GetServiceAmountResponse::class.java)

                    // ServiceAmountSummary is written before getAmountUiState, so a screen that
                    // reacts to the amount data finds the summary already set. A charge of 1500
                    // and a commission of 45 give a totalAmount of 1545.
                    if (getServiceAmountResponse.status == "000") {
                        // store amount summary
                        _serviceAmountSummary.value = ServiceAmountSummary(
                            serviceChargeId  = getServiceAmountResponse.data.serviceChargeID,
                            serviceCharge    = getServiceAmountResponse.data.serviceCharge,
                            commissionCharge = getServiceAmountResponse.data.commissionCharge,
                            totalAmount      = getServiceAmountResponse.data.serviceCharge
                                + getServiceAmountResponse.data.commissionCharge
                        )
                        _getAmountUiState.update { it.copy(isLoading = false, data = getServiceAmountResponse.data, error = null) }
                    } else {
                        // A failed status clears data and shows the server message.
                        // _serviceAmountSummary keeps whatever value it had before.
                        _getAmountUiState.update { it.copy(isLoading = false, data = null, error = getServiceAmountResponse.message ?: "Something went wrong") }
                    }

                } catch (e: Exception) {
                    AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                    _getAmountUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                }
            }

            val responseError = Response.ErrorListener { error ->
                AppUtils2.log(TAG, "Network error: ${error.message}")
                _getAmountUiState.update { it.copy(isLoading = false, error = friendlyNetworkError(error)) }
            }

            val request = ServiceAmountRequest(activity, requestBody, responseListener, responseError)

            AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Loads the available payment modes and wallets in one call.
     */
    fun getPaymentOptions(activity: Activity) {
        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()

        viewModelScope.launch {
            _paymentOptionsUiState.update {
                it.copy(isLoading = true, error = null)
            }

            try {
                jsonObject.put("FormID", "CharterGetPaymentModes")
                AppUtils2.addCommonTags(jsonObject, aPref)

                AppUtils2.log(TAG, "Request: $jsonObject")

            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _paymentOptionsUiState.update {
                    // Unlike the other builders, this shows the raw exception message, which can
                    // be null.
                    it.copy(isLoading = false, error = e.message)
                }
                return@launch
            }

            val requestBody = AppUtils2.getBase64(jsonObject.toString())

            val responseListener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Response: $response")

                val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "Decoded: $decrypted")

                if (decrypted.isNullOrEmpty()) {
                    _paymentOptionsUiState.update {
                        it.copy(isLoading = false, error = "Empty response")
                    }
                    AppUtils2.log(TAG, "Empty response")
                    return@Listener
                }

                try {
                    val gson = GsonBuilder().create()
                    val jsonResponse = JsonParser.parseString(decrypted).asJsonObject
                    // A missing Status is read as "999", so the reply counts as a failure and its
                    // Message, or a default text, is shown.
                    val status = jsonResponse.get("Status")?.asString ?: "999"

                    if (status == "000") {
                        // Wallets has to be present on success. Without it Gson yields null,
                        // toList throws, and the catch shows "Something went wrong".
                        val walletsArray = jsonResponse.getAsJsonArray("Wallets")
                        val walletsList = gson.fromJson(walletsArray, Array<CharterWallet>::class.java).toList()

                        // PaymentModes is optional and becomes an empty list when the key is
                        // absent.
                        val paymentModesList = if (jsonResponse.has("PaymentModes")) {
                            val array = jsonResponse.getAsJsonArray("PaymentModes")
                            gson.fromJson(array, Array<String>::class.java).toList()
                        } else {
                            emptyList()
                        }

                        _paymentOptionsUiState.update {
                            it.copy(
                                isLoading = false,
                                error = null,
                                paymentModes = paymentModesList,
                                wallets = walletsList
                            )
                        }
                    } else {
                        val message = jsonResponse.get("Message")?.asString ?: "An unknown error occurred"
                        _paymentOptionsUiState.update {
                            it.copy(isLoading = false, error = message)
                        }
                    }
                } catch (e: Exception) {
                    _paymentOptionsUiState.update {
                        it.copy(isLoading = false, error = "Something went wrong")
                    }
                    AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                }
            }

            val responseError = Response.ErrorListener { error ->
                _paymentOptionsUiState.update {
                    it.copy(isLoading = false, error = friendlyNetworkError(error))
                }
                AppUtils2.log(TAG, "Network error: ${error.message}")
            }

            val request = PaymentOptionsRequest(activity, requestBody, responseListener, responseError)

            AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Looks up the wallet balance of one merchant by its id.
     */
    fun getMerchantWallets(activity: Activity, merchantID: String) {
        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()

        viewModelScope.launch {
            _merchantWalletsUiState.update {
                it.copy(isLoading = true, errorMessage = null)
            }

            try {
                jsonObject.put("FormID", "GETUMIMERCHANTS_V3")

                // The merchant id is sent inside a nested GetMerchantName object and not at the
                // top level.
                val getMerchantName = JSONObject().apply {
                    put("MerchantID", merchantID)
                }
                jsonObject.put("GetMerchantName", getMerchantName)

                AppUtils2.addCommonTags(jsonObject, aPref)
                AppUtils2.log(TAG, "GetMerchantWallets Request: $jsonObject")

            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _merchantWalletsUiState.update {
                    it.copy(isLoading = false, errorMessage = e.message)
                }
                return@launch
            }

            val requestBody = AppUtils2.getBase64(jsonObject.toString())

            val responseListener = Response.Listener<String> { response ->

                val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "GetMerchantWallets Decoded: $decrypted")

                if (decrypted.isNullOrEmpty()) {
                    _merchantWalletsUiState.update {
                        it.copy(isLoading = false, errorMessage = "Empty response")
                    }
                    AppUtils2.log(TAG, "Empty response")
                    return@Listener
                }

                try {

                    // This reply is a JSON array whose first object carries Status. An empty array
                    // makes getJSONObject(0) throw, which shows "Something went wrong".
                    val jsonArray = JSONArray(decrypted)
                    val responseObject = jsonArray.getJSONObject(0)
                    val status = responseObject.optString("Status", "999")

                    if (status == "000") {
                        // Balance is kept as the raw string under walletsJson. A missing Balance
                        // gives "".
                        val balance = responseObject.optString("Balance", "")
                        _merchantWalletsUiState.update {
                            it.copy(isLoading = false, errorMessage = null, walletsJson = balance)
                        }
                    } else {
                        val message = responseObject.optString("Message", "An unknown error occurred")
                        _merchantWalletsUiState.update {
                            it.copy(isLoading = false, errorMessage = message)
                        }
                    }
                } catch (e: Exception) {
                    _merchantWalletsUiState.update {
                        it.copy(isLoading = false, errorMessage = "Something went wrong")
                    }
                    AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                }
            }

            val responseError = Response.ErrorListener { error ->
                _merchantWalletsUiState.update {
                    it.copy(isLoading = false, errorMessage = friendlyNetworkError(error))
                }
                AppUtils2.log(TAG, "Network error: ${error.message}")
            }

            val request = MerchantWalletsRequest(activity, requestBody, responseListener, responseError)

            AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Sends a merchant payment for a booking and publishes the parsed PaymentResponse. Both the
     * request building and the sending sit inside one try, so any exception before the call
     * reaches the outer catch.
     */
    fun payForParapetService(
        activity: Activity,
        formID: String,
        transactionRef: String,
        amount: String,
        walletID: String,
        walletUniqueID: String,
        merchantCode: String,
        applicationID: String,
    ) {
        val aPref = AppPreferences(activity)
        val payForParapetTag = "PayForParapet"

        viewModelScope.launch {
            _paymentUiState.value = ParapetPaymentUiState(isLoading = true)

            try {
                val jsonObject = JSONObject()
                val transactionData = JSONObject()
                val customFields = JSONObject()

                jsonObject.put("FormID", formID)
                jsonObject.put("PIN", "")

                // A fresh random UUID is made on every call, so each attempt, including a retry,
                // carries a new ReferenceNumber.
                val uniqueID: String = UUID.randomUUID().toString()

                // merchantCode goes out as MerchantID, walletUniqueID as WalletID, and
                // applicationID ties the payment to the booking.
                transactionData.put("MerchantID", merchantCode)
                // The payer's number comes from the stored verifiedPhoneNumber and not from a
                // parameter.
                transactionData.put("MobileNumber", aPref.verifiedPhoneNumber)
                transactionData.put("Amount", amount)
                transactionData.put("ReferenceNumber", uniqueID)
                transactionData.put("WalletID", walletUniqueID)
                transactionData.put("QRData", "")
                transactionData.put("CustomFields", customFields)
                transactionData.put("ApplicationID", applicationID)

                jsonObject.put("MerchantTransactions", transactionData)

                // Unlike the other requests, this one gets its common tags through
                // addCommonTagsWithUniqueID with an empty string and AppUtils2.getUniqueID().
                AppUtils2.addCommonTagsWithUniqueID(jsonObject, aPref, "", AppUtils2.getUniqueID())
                AppUtils2.log(payForParapetTag, "Request: $jsonObject")

                val requestBody = AppUtils2.getBase64(jsonObject.toString())

                val responseListener = Response.Listener<String> { response ->
                    try {
                        AppUtils2.log(payForParapetTag, "Encrypted: $response")
                        // Same two steps as the other listeners, kept apart here so that each
                        // stage can be logged.
                        val decrypted = AppPreferences.daes(response)
                        AppUtils2.log(payForParapetTag, "Decrypted: $decrypted")
                        val decoded = AppUtils2.base64Decrypt(decrypted)
                        AppUtils2.log(payForParapetTag, "Base64: $decoded")

                        if (!decoded.isNullOrEmpty()) {
                            // The PaymentResponse is published whatever its status, so the screen
                            // has to check the status itself.
                            val paymentResponse = Gson().fromJson(decoded, PaymentResponse::class.java)
                            _paymentUiState.value = ParapetPaymentUiState(isLoading = false, paymentResponse = paymentResponse)
                            paymentResponse.status == "000"
                        } else {
                            _paymentUiState.value = ParapetPaymentUiState(isLoading = false, errorMessage = "Empty server response")
                        }
                    } catch (e: Exception) {
                        AppUtils2.log(payForParapetTag, e.message)
                        _paymentUiState.value = ParapetPaymentUiState(isLoading = false, errorMessage = "Something went wrong")
                    }
                }

                // Network failures publish only the friendly message with isLoading false.
                val responseError = Response.ErrorListener { error ->
                    val message = friendlyNetworkError(error)
                    AppUtils2.log(payForParapetTag, message)
                    _paymentUiState.value = ParapetPaymentUiState(isLoading = false, errorMessage = message)
                }

                val request = PayForParapetServiceRequest(activity, requestBody, responseListener, responseError)

                AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
            } catch (e: Exception) {
                // Catches failures while building or sending the request and shows a generic
                // message.
                AppUtils2.log(payForParapetTag, "Exception: ${e.message}")
                _paymentUiState.value = ParapetPaymentUiState(isLoading = false, errorMessage = "Something went wrong")
            }
        }
    }

    /**
     * Reports a completed payment for a booking back to the server, together with its reference
     * and total.
     */
    fun updateMerchantServicePayment(activity: Activity, bookingID: String, paymentReference: String, totalAmount: Double) {

        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()

        viewModelScope.launch {
            _updateServicePaymentState.update { it.copy(isLoading = true, error = null) }

            try {
                jsonObject.put("FormID", "UpdateMerchantServicePayment")
                jsonObject.put("BookingID", bookingID)
                jsonObject.put("PaymentReference", paymentReference)
                // The payment status is always sent as "000", so this call is meant for use after
                // a payment has succeeded.
                jsonObject.put("PaymentStatus", "000")
                jsonObject.put("TotalServiceAmount", totalAmount)

                AppUtils2.addCommonTags(jsonObject, aPref)
                AppUtils2.log(TAG, "Request : " + jsonObject)
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _updateServicePaymentState.update { it.copy(isLoading = false, error = "Something went wrong") }
                return@launch
            }

            val requestBody = AppUtils2.getBase64(jsonObject.toString())

            val responseListener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Response : " + response)
                val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "Update payment decoded : " + decrypted)

                if (decrypted.isNullOrEmpty()) {
                    _updateServicePaymentState.update { it.copy(isLoading = false, error = "Empty response") }
                    return@Listener
                }

                try {
                    val gson = GsonBuilder().create()
                    val updateResponse = gson.fromJson<UpdateMerchantServicePaymentResponse?>(
                        decrypted, UpdateMerchantServicePaymentResponse::class.java
                    )

                    // Only the data part of the reply is stored on success. On failure the server
                    // message is shown as it stands.
                    if (updateResponse.status == "000") {
                        _updateServicePaymentState.update { it.copy(isLoading = false, data = updateResponse.data, error = null) }
                    } else {
                        _updateServicePaymentState.update { it.copy(isLoading = false, error = updateResponse.message) }
                    }
                } catch (e: Exception) {
                    AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                    _updateServicePaymentState.update { it.copy(isLoading = false, error = "Something went wrong") }
                }
            }

            val responseError = Response.ErrorListener { error ->
                AppUtils2.log(TAG, "Network error: ${error.message}")
                _updateServicePaymentState.update { it.copy(isLoading = false, error = friendlyNetworkError(error)) }
            }

            val request = UpdateMerchantServicePaymentRequest(
                activity, requestBody, responseListener, responseError
            )

            AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Gets a distance estimate from one pickup to one drop-off, picks the fare for the selected
     * service's vehicle type, and stores its upper range. It then starts the vacant or non-vacant
     * service-charge call depending on isVacant.
     */
    fun getEstimate(
        activity: Activity,
        pickupLL: String,
        pickupAddress: String,
        dropoffLL: String,
        dropoffAddress: String,
        isVacant: Boolean = false
    ) {
        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()

        viewModelScope.launch {
            _getEstimateUiState.update {
                it.copy(isLoading = true, error = null)
            }

            // The service-charge state is replaced and set to loading now, because its result
            // depends on this estimate. Every failure path below writes the same error into both
            // flows.
            _serviceChargeV2UiState.value = ServiceChargeV2UiState(isLoading = true)

            try {
                // The drop-off list always holds exactly one stop, numbered 1.
                val dropOffDetails = JSONArray().apply {
                    put(JSONObject().apply {
                        put("DropoffLL", dropoffLL)
                        put("DropoffAddress", dropoffAddress)
                        put("DropOffNumber", 1)
                    })
                }

                val getEstimateObj = JSONObject().apply {
                    put("PickupLL", pickupLL)
                    put("PickupAddress", pickupAddress)
                    put("DropOffDetails", dropOffDetails)
                    // Distance and time are sent as 0.
                    put("TotalDistance", 0)
                    put("TotalTime", 0)
                }

                jsonObject.put("FormID", "GF_GETESTIMATE_V010")
                jsonObject.put("GetEstimate", getEstimateObj)
                AppUtils2.addCommonTags(jsonObject, aPref)

                AppUtils2.log(TAG, "GetEstimate request: $jsonObject")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building GetEstimate JSON: ${e.message}")
                _getEstimateUiState.update {
                    it.copy(isLoading = false, error = "Something went wrong")
                }
                _serviceChargeV2UiState.update {
                    it.copy(isLoading = false, error = "Something went wrong")
                }
                return@launch
            }

            val requestBody = AppUtils2.getBase64(jsonObject.toString())

            val responseListener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "GetEstimate response: $response")
                val decrypted = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "GetEstimate decoded: $decrypted")

                if (decrypted.isNullOrEmpty()) {
                    _getEstimateUiState.update { it.copy(isLoading = false, error = "Empty response") }
                    _serviceChargeV2UiState.update { it.copy(isLoading = false, error = "Empty response") }
                    return@Listener
                }

                try {
                    val gson = GsonBuilder().create()
                    // The reply is a JSON array, and only its first element is used.
                    val estimates = gson.fromJson(decrypted, Array<GetEstimateResponse>::class.java)

                    // An empty array or a first status other than "000" stops the chain here, so
                    // no service charge is requested.
                    if (estimates.isEmpty() || estimates[0].status != "000") {
                        _getEstimateUiState.update {
                            it.copy(isLoading = false, error = "Could not retrieve estimate")
                        }
                        _serviceChargeV2UiState.update {
                            it.copy(isLoading = false, error = "Could not retrieve estimate")
                        }
                        return@Listener
                    }

                    val selectedVehicle = _booking.value.selectedService?.vehicleType ?: ""
                    AppUtils2.log(TAG, "Vehicle type: $selectedVehicle")
                    // The vehicle type is compared ignoring case, so "pickup" matches "Pickup".
                    // When nothing matches, the first estimate is used.
                    val matchedEstimate = estimates[0].estimate.find {
                        it.vehicleType.equals(selectedVehicle, ignoreCase = true)
                    } ?: estimates[0].estimate.firstOrNull()

                    // Reached only when the estimate list is empty, because the fallback above
                    // returns null only then.
                    if (matchedEstimate == null) {
                        _getEstimateUiState.update {
                            it.copy(isLoading = false, error = "No estimate available")
                        }
                        _serviceChargeV2UiState.update {
                            it.copy(isLoading = false, error = "No estimate available")
                        }
                        return@Listener
                    }

                    // The same upper range is kept in estimatedServiceAmount for later requests
                    // and in the booking's estimatedDistanceCost.
                    estimatedServiceAmount = matchedEstimate.upperRange.toDouble()
                    AppUtils2.log(TAG, "Estimated distance cost : " + estimatedServiceAmount)

                    // This update has to come before the chained call, because the chained call
                    // reads the booking snapshot right away and would otherwise miss the new cost.
                    _booking.update { it.copy(estimatedDistanceCost = matchedEstimate.upperRange) }

                    _getEstimateUiState.update {
                        it.copy(isLoading = false, upperRange = matchedEstimate.upperRange, error = null)
                    }

                    // Chain service charge using new amount
                    if(isVacant) {
                        // Vacant units are priced through getServiceChargeForVacantChain. All
                        // other units go through getServiceChargeV2 below.
                        getServiceChargeForVacantChain(activity)
                    } else {
                        getServiceChargeV2(activity)
                    }

                } catch (e: Exception) {
                    AppUtils2.log(TAG, "Error parsing GetEstimate: ${e.message}")
                    _getEstimateUiState.update {
                        it.copy(isLoading = false, error = "Something went wrong")
                    }
                    _serviceChargeV2UiState.update {
                        it.copy(isLoading = false, error = "Something went wrong")
                    }
                }
            }

            // A network failure gives the same friendly text to both the estimate and the
            // service-charge state.
            val responseError = Response.ErrorListener { error ->
                val msg = friendlyNetworkError(error)
                AppUtils2.log(TAG, "GetEstimate network error: ${error.message}")
                _getEstimateUiState.update {
                    it.copy(isLoading = false, error = msg)
                }
                _serviceChargeV2UiState.update {
                    it.copy(isLoading = false, error = msg)
                }
            }

            val request = EstimateRequest(activity, requestBody, responseListener, responseError)
            AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Resets only the estimate state. estimatedServiceAmount and the booking's cost are kept.
     */
    fun clearEstimateState() {
        _getEstimateUiState.value = GetEstimateUiState()
    }

    /**
     * Resets only the service-charge state, so the stored estimate stays usable.
     */
    fun clearServiceChargeV2State() {
        _serviceChargeV2UiState.value = ServiceChargeV2UiState()
    }

    // ── Vacant unit ───────────────────────────────────────
    private fun getServiceChargeForVacantChain(activity: Activity) {

        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()
        // The booking is read before launching, so the coroutine works on the selections as they
        // were at call time, which include the estimate just stored.
        val booking = _booking.value

        viewModelScope.launch {
            // Hands the coroutine scope, a fresh JSONObject, the booking snapshot, this view
            // model, the preferences and the activity to the six-argument
            // getServiceChargeForVacantChain.
            getServiceChargeForVacantChain(
                this, jsonObject, booking, this@ParapetServicesViewModel, aPref, activity
            )
        }
    }

    // ── Non-vacant unit ───────────────────────────────────
    private fun getServiceChargeV2(activity: Activity) {

        val aPref = AppPreferences(activity)
        val jsonObject = JSONObject()
        // Snapshot taken right after getEstimate's booking update, so it includes the new
        // estimatedDistanceCost.
        val booking = _booking.value

        viewModelScope.launch {
            // Passes the same inputs as the vacant path, in a different order, to
            // buildServiceChargeV2.
            buildServiceChargeV2(
                this, booking, this@ParapetServicesViewModel, jsonObject, aPref, activity
            )
        }
    }

    /**
     * One-shot read of the booking id from bookService, so a second call returns null.
     */
    fun getAndClearPendingApplicationId(): String? {
        val id = pendingApplicationId
        pendingApplicationId = null
        return id
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Helpers
    // ─────────────────────────────────────────────────────────────────────────

    internal fun friendlyNetworkError(error: VolleyError): String = when {
        // Volley's NoConnectionError is a subclass of NetworkError, so both give the connection
        // message. Any other VolleyError falls through to the generic text.
        error is NoConnectionError || error is NetworkError ->
            "No internet connection. Please check your network and try again."
        error is TimeoutError ->
            "The request timed out. Please try again."
        error is ServerError ->
            "Our servers are currently unavailable. Please try again later."
        error is AuthFailureError ->
            "Authentication failed. Please log in again."
        error is ParseError ->
            "Something went wrong while processing the response."
        else ->
            "Something went wrong. Please try again."
    }

    /**
     * Clears all selections and the booking result only. The amount, estimate, payment and
     * service-charge states and the stored estimate keep their values.
     */
    fun clear() {
        _booking.value = ServiceBookingData()
        _bookingUiState.value = BookServiceUiState()
        runningJob?.cancel()
    }

    /**
     * Keeps the chosen service and merchant so that the user can book again straight away.
     * Everything else that one booking produced is reset, down to the estimate and the history id.
     * pendingApplicationId, the services list, the time slots, the payment options and the wallets
     * are not touched.
     */
    fun clearAfterBooking() {
        // preserve service + merchant, reset everything else
        _booking.update {
            ServiceBookingData(
                selectedService  = it.selectedService,
                selectedMerchant = it.selectedMerchant
            )
        }
        _bookingUiState.value         = BookServiceUiState()
        _paymentUiState.value         = ParapetPaymentUiState(isLoading = false)
        _updateServicePaymentState.value = UpdateMerchantServicePaymentUiState()
        _getAmountUiState.value       = GetServiceAmountUiState()
        _getEstimateUiState.value     = GetEstimateUiState()
        _serviceChargeV2UiState.value = ServiceChargeV2UiState()
        _serviceAmountSummary.value   = null
        estimatedServiceAmount        = 0.0
        historyBookingId              = null
        runningJob?.cancel()
    }

    /**
     * _serviceAmountSummary is kept, so a summary from an earlier amount call stays available.
     */
    fun clearServiceChargeState() {
        // only reset the getAmount state — keep service + merchant selection
        _getAmountUiState.value = GetServiceAmountUiState()
    }
}
