/*
 * Runs four server calls for a rider's booking history screen: loading past bookings, fetching
 * open time slots for a date, rescheduling a booking and rating a finished service. Each call
 * fills a JSONObject with a FormID and its own fields, adds shared fields through
 * AppUtils2.addCommonTags, encodes the JSON text with AppUtils2.getBase64 and posts it as a Volley
 * StringRequest through AppUtils2.callServer. Each reply goes through AppPreferences.daes and
 * AppUtils2.base64Decrypt before it is parsed. The outcome is written into one of four private
 * MutableStateFlows that the UI reads as StateFlows. Every call first sets isLoading and clears
 * error, and every branch that follows sets isLoading back to false.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.parapet.data.AvailableTimesResponse
import com.norvebex.littlecabrider.parapet.data.AvailableTimesUiState
import com.norvebex.littlecabrider.parapet.data.GetBookingsResponse
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.time.LocalDate

/**
 * All four calls post to this one URL; the requests differ only in their FormID and fields.
 */
private const val ENDPOINT = "https://rider.example/Rider/Rider.aspx"

class ParapetApplicationsViewModel : ViewModel() {

    private val TAG = "ParapetApplicationsVM"

    /**
     * Booking history state: isLoading while a request is pending, data replaced only on status
     * "000", and error set on each failure branch.
     */
    private val _getBookingsState = MutableStateFlow(GetBookingsUiState())
    val getBookingsState: StateFlow<GetBookingsUiState> = _getBookingsState

    private val _availableTimesUiState = MutableStateFlow(AvailableTimesUiState())
    val availableTimesUiState: StateFlow<AvailableTimesUiState> = _availableTimesUiState.asStateFlow()

    private val _rescheduleUiState = MutableStateFlow(RescheduleUiState())
    val rescheduleUiState: StateFlow<RescheduleUiState> = _rescheduleUiState.asStateFlow()

    private val _ratingUiState = MutableStateFlow(RatingUiState())
    val ratingUiState: StateFlow<RatingUiState> = _ratingUiState.asStateFlow()

    /**
     * Requests the rider's service history. The outcome reaches the UI only through
     * _getBookingsState, never as a return value.
     */
    fun getBookings(activity: Activity) {
        // Both objects are created on the caller's thread, before the coroutine starts; the
        // activity is also captured by getParams and callServer below.
        val preference = AppPreferences(activity)
        val requestData = JSONObject()

        viewModelScope.launch {
            // Only isLoading and error change here, so a list loaded earlier stays visible while
            // the new request runs.
            _getBookingsState.update { it.copy(isLoading = true, error = null) }
            try {
                requestData.put("FormID", "GetRiderServiceHistory")
                AppUtils2.addCommonTags(requestData, preference)
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building request: ${e.message}")
                _getBookingsState.update { it.copy(isLoading = false, error = "Something went wrong") }
                // Leaves the coroutine before anything is sent; the error state set just above is
                // the only outcome.
                return@launch
            }

            // Encoded once here, so getParams returns the same payload each time Volley asks for
            // the request body.
            val data = AppUtils2.getBase64(requestData.toString())

            val stringRequest = object : StringRequest(
                Request.Method.POST,
                ENDPOINT,
                { response ->
                    AppUtils2.log(TAG, "Bookings response: $response")
                    // The raw body is passed through AppPreferences.daes and that result through
                    // AppUtils2.base64Decrypt; a null or empty result is reported below as "Empty
                    // response", not as a parse error.
                    val base64Response = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                    AppUtils2.log(TAG, "Decrypted: $base64Response")

                    if (!base64Response.isNullOrEmpty()) {
                        try {
                            val gsonBuilder = GsonBuilder()
                            val gsonObject = gsonBuilder.create()
                            // Gson maps the whole decoded text; malformed JSON throws and falls
                            // into the catch, which shows the generic message.
                            val bookingsResponse = gsonObject.fromJson(base64Response, GetBookingsResponse::class.java)

                            // "000" is the only status treated as success; any other value,
                            // including a missing status read as null, takes the else branch.
                            if (bookingsResponse.status == "000") {
                                _getBookingsState.update {
                                    // A null data list is stored as an empty list, so a successful
                                    // reply with no data field replaces the old list instead of
                                    // keeping it.
                                    it.copy(isLoading = false, data = bookingsResponse.data ?: emptyList(), error = null)
                                }
                            } else {
                                _getBookingsState.update {
                                    // The server message is copied unchanged; if it is null, error
                                    // stays null and the UI sees loading end with no new data and
                                    // no error.
                                    it.copy(isLoading = false, error = bookingsResponse.message)
                                }
                            }
                        } catch (e: Exception) {
                            AppUtils2.log(TAG, "Parse error: ${e.message}")
                            _getBookingsState.update { it.copy(isLoading = false, error = "Something went wrong") }
                        }
                    } else {
                        _getBookingsState.update { it.copy(isLoading = false, error = "Empty response") }
                    }
                },
                { error ->
                    AppUtils2.log(TAG, "Network error: ${error.message}")
                    // Volley failures never reach the parser; they are mapped to readable text by
                    // friendlyNetworkError.
                    _getBookingsState.update { it.copy(isLoading = false, error = friendlyNetworkError(error)) }
                }
            ) {
                // Volley sends this map as the form-encoded POST body; it is built from the
                // activity, the "SIMPLE" mode string and the encoded payload.
                override fun getParams(): Map<String, String> = AppUtils2.getParams(activity, "SIMPLE", data)
            }
            // Only queues the request with the TIMEOUT_MEDIUM setting; the result arrives later
            // through the success or error listener above, and only those listeners end the
            // loading state of a sent request.
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Clears only the error, so dismissing a message keeps the loaded list and the loading flag as
     * they are.
     */
    fun resetError() {
        _getBookingsState.update { it.copy(error = null) }
    }

    /**
     * Unlike resetError, this replaces the whole state with defaults and drops any loaded
     * bookings.
     */
    fun clearState() {
        _getBookingsState.value = GetBookingsUiState()
    }

    /**
     * Unlike getBookings, this checks the raw JSON first: a "Status" other than "000" fails, and a
     * success without a "Timings" key also fails. Only then is the text mapped with Gson.
     */
    fun getAvailableServiceTimes(date: LocalDate, activity: Activity) {
        val preference = AppPreferences(activity)
        val requestData = JSONObject()

        viewModelScope.launch {
            _availableTimesUiState.update { it.copy(isLoading = true, error = null) }
            try {
                requestData.put("FormID", "GetAvailableTimings")
                requestData.put("SlotDate", date)
                AppUtils2.addCommonTags(requestData, preference)
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building request: ${e.message}")
                _availableTimesUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                return@launch
            }

            val data = AppUtils2.getBase64(requestData.toString())

            val stringRequest = object : StringRequest(
                Request.Method.POST,
                ENDPOINT,
                StringRequest@{ response ->
                    AppUtils2.log(TAG, "Available times response: $response")
                    val decryptedResponse = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                    AppUtils2.log(TAG, "Decrypted: $decryptedResponse")
                    if (!decryptedResponse.isNullOrEmpty()) {
                        try {
                            val jsonObj = JSONObject(decryptedResponse)
                            // optString returns "" for a missing key, so a reply with no Status
                            // counts as a failure ("" is not "000") and an empty Message falls
                            // back to the generic text.
                            val status = jsonObj.optString("Status")
                            val message = jsonObj.optString("Message")
                            if (status != "000") {
                                _availableTimesUiState.update {
                                    it.copy(isLoading = false, error = message.ifEmpty { "Something went wrong" })
                                }
                                // The label belongs to this listener lambda, so the return ends
                                // only the response handling; the state was already updated above.
                                return@StringRequest
                            }
                            // A success reply without a Timings key is shown as the error "No
                            // available times" rather than stored as empty data.
                            if (!jsonObj.has("Timings")) {
                                _availableTimesUiState.update { it.copy(isLoading = false, error = "No available times") }
                                return@StringRequest
                            }
                            val gsonBuilder = GsonBuilder()
                            val gsonObject = gsonBuilder.create()
                            // The same text is parsed a second time, now with Gson, and the whole
                            // response object is stored as data.
                            val availableTimesResponse = gsonObject.fromJson(decryptedResponse, AvailableTimesResponse::class.java)
                            _availableTimesUiState.update { it.copy(isLoading = false, data = availableTimesResponse, error = null) }
                        } catch (e: Exception) {
                            AppUtils2.log(TAG, "Parse error: ${e.message}")
                            _availableTimesUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                        }
                    } else {
                        _availableTimesUiState.update { it.copy(isLoading = false, error = "Empty response") }
                    }
                },
                { error ->
                    AppUtils2.log(TAG, "Network error: ${error.message}")
                    _availableTimesUiState.update { it.copy(isLoading = false, error = friendlyNetworkError(error)) }
                }
            ) {
                override fun getParams(): Map<String, String> = AppUtils2.getParams(activity, "SIMPLE", data)
            }
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Resets the time slot state to its defaults, which drops both the slots and any error.
     */
    fun clearAvailableTimes() {
        _availableTimesUiState.value = AvailableTimesUiState()
    }

    /**
     * Sends a new date and time for a booking; success is reported through isSuccess, not through
     * data.
     */
    fun rescheduleBooking(bookingId: String, date: LocalDate, time: String, activity: Activity) {
        val preference = AppPreferences(activity)
        val requestData = JSONObject()

        viewModelScope.launch {
            // isSuccess is reset as well, so a success flag left over from an earlier reschedule
            // is not read as the result of this call.
            _rescheduleUiState.update { it.copy(isLoading = true, error = null, isSuccess = false) }
            try {
                requestData.put("FormID", "RESCHEDULEHELPERSERVICE")
                requestData.put("BookingID", bookingId)
                // LocalDate prints in ISO form (year-month-day), so a time of "10:30" gives the
                // date, a single space, then "10:30".
                requestData.put("ScheduleDate", "$date $time")
                AppUtils2.addCommonTags(requestData, preference)
                AppUtils2.log(TAG, "Reschedule request: $requestData")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building reschedule request: ${e.message}")
                _rescheduleUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                return@launch
            }

            val data = AppUtils2.getBase64(requestData.toString())

            val stringRequest = object : StringRequest(
                Request.Method.POST,
                ENDPOINT,
                { response ->
                    AppUtils2.log(TAG, "Reschedule response: $response")
                    val decryptedResponse = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                    AppUtils2.log(TAG, "Decrypted: $decryptedResponse")
                    if (!decryptedResponse.isNullOrEmpty()) {
                        try {
                            val jsonObj = JSONObject(decryptedResponse)
                            // Reads lowercase "status" and "message" keys; optString returns ""
                            // when a key is absent, so a missing status counts as a failure.
                            val status = jsonObj.optString("status")
                            val message = jsonObj.optString("message")
                            if (status == "000") {
                                // error keeps the null set at the start of the call, so a success
                                // state never carries an error message.
                                _rescheduleUiState.update { it.copy(isLoading = false, isSuccess = true) }
                            } else {
                                _rescheduleUiState.update {
                                    it.copy(isLoading = false, error = message.ifEmpty { "Something went wrong" })
                                }
                            }
                        } catch (e: Exception) {
                            AppUtils2.log(TAG, "Parse error: ${e.message}")
                            _rescheduleUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                        }
                    } else {
                        _rescheduleUiState.update { it.copy(isLoading = false, error = "Empty response") }
                    }
                },
                { error ->
                    AppUtils2.log(TAG, "Network error: ${error.message}")
                    _rescheduleUiState.update { it.copy(isLoading = false, error = friendlyNetworkError(error)) }
                }
            ) {
                override fun getParams(): Map<String, String> = AppUtils2.getParams(activity, "SIMPLE", data)
            }
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Replaces the reschedule state with defaults, including the success flag set by a completed
     * call.
     */
    fun clearRescheduleState() {
        _rescheduleUiState.value = RescheduleUiState()
    }

    /**
     * Posts a rating for a booking with the comment and the given phone number; the email is read
     * from preferences and Type is always "RIDER".
     */
    fun submitRating(
        bookingId: String,
        rating: Int,
        comment: String,
        agentPhone: String,
        activity: Activity
    ) {
        val preference = AppPreferences(activity)
        val requestData = JSONObject()

        viewModelScope.launch {
            // Only isLoading and error are reset here; isSuccess keeps whatever value it had
            // before this call.
            _ratingUiState.update { it.copy(isLoading = true, error = null) }
            try {
                requestData.put("FormID", "RATEHELPERSERVICE")
                requestData.put("BookID", bookingId)
                requestData.put("EmailID", preference.emailAddress)
                // Stored as a JSON number, not as a string.
                requestData.put("Rating", rating)
                requestData.put("Type", "RIDER")
                requestData.put("Comment", comment)
                requestData.put("RiderMobileNumber", agentPhone)
                AppUtils2.addCommonTags(requestData, preference)
                AppUtils2.log(TAG, "Rating request: $requestData")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building rating request: ${e.message}")
                _ratingUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                return@launch
            }

            val data = AppUtils2.getBase64(requestData.toString())

            val stringRequest = object : StringRequest(
                Request.Method.POST,
                ENDPOINT,
                { response ->
                    AppUtils2.log(TAG, "Rating response: $response")
                    val decryptedResponse = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                    AppUtils2.log(TAG, "Decrypted: $decryptedResponse")
                    if (!decryptedResponse.isNullOrEmpty()) {
                        try {
                            val jsonObj = JSONObject(decryptedResponse)
                            val status = jsonObj.optString("status")
                            val message = jsonObj.optString("message")
                            if (status == "000") {
                                // Success is reported only through isSuccess; error keeps the null
                                // set at the start of the call.
                                _ratingUiState.update { it.copy(isLoading = false, isSuccess = true) }
                            } else {
                                _ratingUiState.update {
                                    it.copy(isLoading = false, error = message.ifEmpty { "Something went wrong" })
                                }
                            }
                        } catch (e: Exception) {
                            AppUtils2.log(TAG, "Parse error: ${e.message}")
                            _ratingUiState.update { it.copy(isLoading = false, error = "Something went wrong") }
                        }
                    } else {
                        _ratingUiState.update { it.copy(isLoading = false, error = "Empty response") }
                    }
                },
                { error ->
                    AppUtils2.log(TAG, "Network error: ${error.message}")
                    _ratingUiState.update { it.copy(isLoading = false, error = friendlyNetworkError(error)) }
                }
            ) {
                override fun getParams(): Map<String, String> = AppUtils2.getParams(activity, "SIMPLE", data)
            }
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Replaces the rating state with defaults, including isSuccess and any error.
     */
    fun clearRatingState() {
        _ratingUiState.value = RatingUiState()
    }

    /**
     * The when picks the first matching branch. In Volley, NoConnectionError is a subclass of
     * NetworkError, so both give the connection message, and any other VolleyError subtype falls
     * to the else text.
     */
    private fun friendlyNetworkError(error: VolleyError): String = when (error) {
        is NoConnectionError,
        is NetworkError ->
            "No internet connection. Please check your network and try again."
        is TimeoutError ->
            "The request timed out. Please try again."
        is ServerError ->
            "Our servers are currently unavailable. Please try again later."
        is AuthFailureError ->
            "Authentication failed. Please log in again."
        is ParseError ->
            "Something went wrong while processing the response."
        else ->
            "Something went wrong. Please try again."
    }
}
