/*
 * Drives a trip-details screen's four server calls: schedule details, start and end trip codes,
 * repeated trip-status checks and cancellation. Each call publishes into its own StateFlow, which
 * the UI collects. Every call builds a JSON body with a FormID and the common tags from
 * AppPreferences, Base64-encodes it and posts it as a Volley StringRequest through
 * AppUtils2.callServer. Each reply goes through AppPreferences.daes and then
 * AppUtils2.base64Decrypt, is parsed with Gson, and counts as a success only when its status is
 * "000". The UI-facing calls turn failures into an error string on their state, while failed
 * status polls are only logged. The status flow is fed by a coroutine loop that keeps requesting
 * while the status is unknown, 3 or 4, and clearState stops that loop before resetting the
 * details, codes and status states.
 */
package com.norvebex.littlecabrider.littleScholar.scholarActivity

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarCancelTripResponse
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarTripCodesResponse
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarTripDetailsResponse
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarTripStatusResponse
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarCancelUiState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarTripCodesUiState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarTripDetailsUiState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarTripStatusUiState
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * As a ViewModel, its flows outlive configuration changes, and the polling job runs in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class ScholarTripDetailsViewModel : ViewModel() {

    private val TAG = "ScholarTripDetailsViewModel"

    // ── Trip details ──────────────────────────────────────────────────────────

    private val _uiState = MutableStateFlow(ScholarTripDetailsUiState())
    /**
     * Each update replaces the whole state object, so an earlier error, schedule or trips value
     * never carries over into a new loading or result state.
     */
    val uiState: StateFlow<ScholarTripDetailsUiState> = _uiState.asStateFlow()

    /**
     * The call is ignored while a details request is loading or when scheduleId is blank, so
     * repeated calls don't post duplicate requests. The loading flag itself is set inside the
     * launched coroutine.
     */
    fun getScholarTripDetails(activity: Activity, scheduleId: String) {
        if (_uiState.value.isLoading || scheduleId.isBlank()) return
        val pref = AppPreferences(activity)
        val tag = JSONObject()

        viewModelScope.launch {
            // This replaces any previous schedule, trips or error with a fresh loading state
            // before the request body is built.
            _uiState.update { ScholarTripDetailsUiState(isLoading = true) }
            // Any exception while filling the body ends the call with a generic error. That clears
            // isLoading, so the guard above doesn't block a later call.
            try {
                tag.put("FormID", "GetScholarTripDetails")
                tag.put("ScheduleID", scheduleId)
                AppUtils2.addCommonTags(tag, pref)
                AppUtils2.log(TAG, "GetScholarTripDetails request: $tag")
            } catch (ex: Exception) {
                AppUtils2.log(TAG, "Error building GetScholarTripDetails JSON: ${ex.message}")
                _uiState.update { ScholarTripDetailsUiState(error = "Something went wrong") }
                return@launch
            }

            // The whole JSON text is Base64-encoded here and handed to getParams below, which
            // builds the POST form fields in the "SIMPLE" mode.
            val msg = AppUtils2.getBase64(tag.toString())
            // Volley calls one of these two listeners for the request, and both leave a
            // non-loading state behind: the response listener through handleScholarTripDetails,
            // the error listener through friendlyNetworkError.
            val responseListener = Response.Listener<String> { handleScholarTripDetails(it) }
            val errorListener = Response.ErrorListener { err ->
                AppUtils2.log(TAG, "GetScholarTripDetails network error: ${err.message}")
                // friendlyNetworkError picks a user-facing sentence from the Volley error class.
                // For example, a TimeoutError gives the timed-out message, and any class it
                // doesn't list gives the generic retry message.
                _uiState.update { ScholarTripDetailsUiState(error = friendlyNetworkError(err)) }
            }
            val stringRequest = object : StringRequest(
                Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                responseListener, errorListener
            ) {
                // Volley calls getParams when it builds the request body, so this anonymous
                // subclass captures activity and msg until then.
                override fun getParams(): MutableMap<String, String> =
                    AppUtils2.getParams(activity, "SIMPLE", msg)
            }
            // The coroutine ends here without waiting for the reply. The result arrives later in
            // one of the listeners above.
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    private fun handleScholarTripDetails(response: String) {
        AppUtils2.log(TAG, "GetScholarTripDetails response: $response")
        // A null or empty result after both decoding steps is reported as "Empty response" rather
        // than parsed.
        val finalData = AppUtils2.base64Decrypt(AppPreferences.daes(response))
        AppUtils2.log(TAG, "GetScholarTripDetails decoded: $finalData")

        if (finalData.isNullOrEmpty()) {
            _uiState.update { ScholarTripDetailsUiState(error = "Empty response") }
            return
        }
        try {
            // A new Gson instance is built for every response. Any exception thrown while parsing
            // or reading the parsed fields lands in the catch and yields the generic error.
            val parsed = GsonBuilder().create()
                .fromJson(finalData, ScholarTripDetailsResponse::class.java)
            // Any status other than "000" is treated as a server-side failure. The server's
            // message is shown, or a fixed fallback when that message is empty.
            if (parsed.status != "000") {
                _uiState.update { ScholarTripDetailsUiState(error = parsed.message.ifEmpty { "Failed to load trip details" }) }
            } else {
                // On success, schedule and trips are stored and isLoading falls back to its
                // default, because the whole state is replaced.
                _uiState.update { ScholarTripDetailsUiState(schedule = parsed.schedule, trips = parsed.trips) }
            }
        } catch (ex: Exception) {
            AppUtils2.log(TAG, "Error parsing GetScholarTripDetails: ${ex.message}")
            _uiState.update { ScholarTripDetailsUiState(error = "Something went wrong") }
        }
    }

    /**
     * The poll loop is cancelled first, and then the details, codes and status states are reset to
     * defaults. The cancel state and statusTripId are left unchanged, which is why
     * clearCancelState exists separately.
     */
    fun clearState() {
        stopTripStatusPolling()
        _uiState.update { ScholarTripDetailsUiState() }
        _tripCodesUiState.update { ScholarTripCodesUiState() }
        _tripStatusUiState.update { ScholarTripStatusUiState() }
    }

    // ── Trip codes (CHECKFORTRIP_V2: returns start/end OTP) ───────────────────

    private val _tripCodesUiState = MutableStateFlow(ScholarTripCodesUiState())
    val tripCodesUiState: StateFlow<ScholarTripCodesUiState> = _tripCodesUiState.asStateFlow()

    /**
     * Unlike the details call, a blank tripId is not rejected: the request is still sent, but the
     * TripID field is left out of the body.
     */
    fun getTripCodes(activity: Activity, tripId: String) {
        if (_tripCodesUiState.value.isLoading) return
        val pref = AppPreferences(activity)
        val tag = JSONObject()

        viewModelScope.launch {
            _tripCodesUiState.update { ScholarTripCodesUiState(isLoading = true) }
            try {
                tag.put("FormID", "CHECKFORTRIP_V2")
                if (tripId.isNotBlank()) tag.put("TripID", tripId)
                AppUtils2.addCommonTags(tag, pref)
                AppUtils2.log(TAG, "CHECKFORTRIP_V2 request: $tag")
            } catch (ex: Exception) {
                AppUtils2.log(TAG, "Error building CHECKFORTRIP_V2 JSON: ${ex.message}")
                _tripCodesUiState.update { ScholarTripCodesUiState(error = "Something went wrong") }
                return@launch
            }

            val msg = AppUtils2.getBase64(tag.toString())
            val responseListener = Response.Listener<String> { handleTripCodes(it) }
            val errorListener = Response.ErrorListener { err ->
                AppUtils2.log(TAG, "CHECKFORTRIP_V2 network error: ${err.message}")
                _tripCodesUiState.update { ScholarTripCodesUiState(error = friendlyNetworkError(err)) }
            }
            val stringRequest = object : StringRequest(
                Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                responseListener, errorListener
            ) {
                // This request uses the "JSONDATA" mode, as the status request does, whereas the
                // details and cancel requests use "SIMPLE".
                override fun getParams(): MutableMap<String, String> =
                    AppUtils2.getParams(activity, "JSONDATA", msg)
            }
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    private fun handleTripCodes(response: String) {
        AppUtils2.log(TAG, "CHECKFORTRIP_V2 response: $response")
        val finalData = AppUtils2.base64Decrypt(AppPreferences.daes(response))
        if (finalData.isNullOrEmpty()) {
            _tripCodesUiState.update { ScholarTripCodesUiState(error = "Empty response") }
            return
        }
        // Only this reply and the status reply pass through removeJSONArrayChars before parsing.
        // The details and cancel replies are parsed exactly as decoded.
        val cleanData = AppUtils2.removeJSONArrayChars(finalData)
        AppUtils2.log(TAG, "CHECKFORTRIP_V2 decoded: $cleanData")
        try {
            val parsed = GsonBuilder().create()
                .fromJson(cleanData, ScholarTripCodesResponse::class.java)
            if (parsed.status != "000") {
                _tripCodesUiState.update { ScholarTripCodesUiState(error = parsed.message.ifEmpty { "Could not get trip codes" }) }
            } else {
                // Only the first OTP entry is used. If the list is empty, both codes become "" and
                // the state still reports loaded = true.
                val otp = parsed.tripOtp.firstOrNull()
                _tripCodesUiState.update { ScholarTripCodesUiState(
                    startCode = otp?.startTripOtp ?: "",
                    endCode   = otp?.endTripOtp ?: "",
                    loaded      = true
                ) }
            }
        } catch (ex: Exception) {
            AppUtils2.log(TAG, "Error parsing CHECKFORTRIP_V2: ${ex.message}")
            _tripCodesUiState.update { ScholarTripCodesUiState(error = "Something went wrong") }
        }
    }

    /**
     * Resetting here doesn't affect a request already in flight, so a reply that arrives
     * afterwards will still fill the codes state.
     */
    fun clearTripCodesState() {
        _tripCodesUiState.update { ScholarTripCodesUiState() }
    }

    // ── Trip status polling ───────────────────────────────────────────────────
    //
    // Polls every 6 seconds while the status is unknown, 3 or 4.

    private val _tripStatusUiState = MutableStateFlow(ScholarTripStatusUiState())
    /**
     * statusNumber stays null until a "000" reply for the currently tracked trip arrives, and the
     * poll loop treats null as unknown.
     */
    val tripStatusUiState: StateFlow<ScholarTripStatusUiState> = _tripStatusUiState.asStateFlow()

    /**
     * statusPollJob is the running poll loop. statusTripId is the trip whose replies are allowed
     * to write the status state.
     */
    private var statusPollJob: Job? = null
    private var statusTripId: String? = null

    fun startTripStatusPolling(activity: Activity, tripId: String) {
        if (tripId.isBlank()) return
        // Only one loop runs at a time. A call made while a loop is active is ignored, even for a
        // different tripId, so switching trips needs stopTripStatusPolling first.
        if (statusPollJob?.isActive == true) return
        // The status state is reset only when the trip changes. Restarting for the same trip
        // therefore keeps the last known status visible.
        if (tripId != statusTripId) {
            statusTripId = tripId
            _tripStatusUiState.update { ScholarTripStatusUiState() }
        }
        statusPollJob = viewModelScope.launch {
            // fetchTripStatus only enqueues a request, so the check after the 6-second delay reads
            // whatever the latest reply has written. The first stop decision is made only after
            // one full interval.
            while (isActive) {
                fetchTripStatus(activity, tripId)
                delay(6_000)
                val current = _tripStatusUiState.value.statusNumber
                // For example, a reply status of " 4 " trims and parses to 4, so polling
                // continues, while 5 ends the loop. A status that fails toIntOrNull, or having no
                // successful reply yet, leaves null, and polling continues.
                if (current != null && current != 3 && current != 4) break  // stop on any other known status
            }
        }
    }

    /**
     * This cancels only the loop. A request already sent can still update the status state if its
     * tripId still matches statusTripId.
     */
    fun stopTripStatusPolling() {
        statusPollJob?.cancel()
        statusPollJob = null
    }

    /**
     * Each call returns as soon as the request is enqueued. Build errors and network errors are
     * only logged and never touch the state, so a failed poll leaves the previous status for the
     * loop to read again.
     */
    private fun fetchTripStatus(activity: Activity, tripId: String) {
        val pref = AppPreferences(activity)
        val tag = JSONObject()
        try {
            tag.put("FormID", "GETREQUESTSTATUS_REDIS_NEW")
            tag.put("TripID", tripId)
            tag.put("GETET", "Y")
            tag.put("GetET", "Y")
            tag.put("GetEt", "Y")
            AppUtils2.addCommonTags(tag, pref)
            AppUtils2.log(TAG, "GETREQUESTSTATUS_REDIS_NEW request: $tag")
        } catch (ex: Exception) {
            AppUtils2.log(TAG, "Error building GETREQUESTSTATUS_REDIS_NEW JSON: ${ex.message}")
            return
        }
        val msg = AppUtils2.getBase64(tag.toString())

        val responseListener = Response.Listener<String> { response ->
            val finalData = AppUtils2.base64Decrypt(AppPreferences.daes(response))
            // Empty decoded replies are dropped silently here, whereas the other handlers report
            // them as an error.
            if (finalData.isNullOrEmpty()) return@Listener
            val cleanData = AppUtils2.removeJSONArrayChars(finalData)
            AppUtils2.log(TAG, "GETREQUESTSTATUS_REDIS_NEW decoded: $cleanData")
            try {
                val parsed = GsonBuilder().create()
                    .fromJson(cleanData, ScholarTripStatusResponse::class.java)
                // A reply is written only on success and only for the trip currently tracked, so a
                // late reply for an earlier trip cannot overwrite the new trip's status.
                if (parsed.status == "000" && tripId == statusTripId) {
                    val statusNum = parsed.tripStatus.trim().toIntOrNull()
                    // An empty message becomes null. This local msg shadows the Base64 msg that
                    // getParams captures.
                    val msg = parsed.message.ifEmpty { null }
                    _tripStatusUiState.update {
                        ScholarTripStatusUiState(statusNumber = statusNum, message = msg)
                    }
                }
            } catch (ex: Exception) {
                AppUtils2.log(TAG, "Error parsing GETREQUESTSTATUS_REDIS_NEW: ${ex.message}")
            }
        }
        val errorListener = Response.ErrorListener { err ->
            AppUtils2.log(TAG, "GETREQUESTSTATUS_REDIS_NEW network error: ${err.message}")
        }
        val stringRequest = object : StringRequest(
            Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
            responseListener, errorListener
        ) {
            override fun getParams(): MutableMap<String, String> =
                AppUtils2.getParams(activity, "JSONDATA", msg)
        }
        AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
    }

    // ── Cancel trip ───────────────────────────────────────────────────────────

    private val _cancelUiState = MutableStateFlow(ScholarCancelUiState())
    val cancelUiState: StateFlow<ScholarCancelUiState> = _cancelUiState.asStateFlow()

    /**
     * Duplicate cancels are blocked while one is loading. The body requests a "Single"
     * cancellation identified by both scheduleId and bookingId.
     */
    fun cancelTrip(activity: Activity, scheduleId: String, bookingId: String) {
        if (_cancelUiState.value.isLoading) return
        val pref = AppPreferences(activity)
        val tag = JSONObject()

        viewModelScope.launch {
            _cancelUiState.update { ScholarCancelUiState(isLoading = true) }
            try {
                tag.put("FormID", "CancelScholarTrip")
                tag.put("CancelType", "Single")
                tag.put("ScheduleID", scheduleId)
                tag.put("BookingID", bookingId)
                AppUtils2.addCommonTags(tag, pref)
                AppUtils2.log(TAG, "CancelScholarTrip request: $tag")
            } catch (ex: Exception) {
                AppUtils2.log(TAG, "Error building CancelScholarTrip JSON: ${ex.message}")
                // A body-building failure ends the loading state with the generic error, so the
                // guard above doesn't block a retry.
                _cancelUiState.update { ScholarCancelUiState(error = "Something went wrong") }
                return@launch
            }

            val msg = AppUtils2.getBase64(tag.toString())
            val responseListener = Response.Listener<String> { handleCancelTrip(it) }
            val errorListener = Response.ErrorListener { err ->
                AppUtils2.log(TAG, "CancelScholarTrip network error: ${err.message}")
                _cancelUiState.update { ScholarCancelUiState(error = friendlyNetworkError(err)) }
            }
            val stringRequest = object : StringRequest(
                Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                responseListener, errorListener
            ) {
                override fun getParams(): MutableMap<String, String> =
                    AppUtils2.getParams(activity, "SIMPLE", msg)
            }
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    private fun handleCancelTrip(response: String) {
        AppUtils2.log(TAG, "CancelScholarTrip response: $response")
        // This follows the same decoding path as the details reply: daes, then base64Decrypt, with
        // no removeJSONArrayChars step.
        val finalData = AppUtils2.base64Decrypt(AppPreferences.daes(response))
        AppUtils2.log(TAG, "CancelScholarTrip decoded: $finalData")

        if (finalData.isNullOrEmpty()) {
            _cancelUiState.update { ScholarCancelUiState(error = "Empty response") }
            return
        }
        try {
            val parsed = GsonBuilder().create()
                .fromJson(finalData, ScholarCancelTripResponse::class.java)
            if (parsed.status != "000") {
                _cancelUiState.update { ScholarCancelUiState(error = parsed.message.ifEmpty { "Failed to cancel trip" }) }
            } else {
                // The success state, with the server's cancelledCount, stays in the flow until
                // clearCancelState or another cancelTrip replaces it.
                _cancelUiState.update { ScholarCancelUiState(success = true, cancelledCount = parsed.cancelledCount) }
            }
        } catch (ex: Exception) {
            AppUtils2.log(TAG, "Error parsing CancelScholarTrip: ${ex.message}")
            _cancelUiState.update { ScholarCancelUiState(error = "Something went wrong") }
        }
    }

    /**
     * Resetting to defaults clears success, error and cancelledCount together, so a collector
     * won't react to the same result again.
     */
    fun clearCancelState() {
        _cancelUiState.update { ScholarCancelUiState() }
    }

    // ── Network helper ────────────────────────────────────────────────────────

    private fun friendlyNetworkError(error: VolleyError): String = when (error) {
        is NoConnectionError, is NetworkError -> "No internet connection. Please check your network and try again."
        is TimeoutError     -> "The request timed out. Please try again."
        is ServerError      -> "Something went wrong. Please try again."
        is AuthFailureError -> "Authentication failed. Please log in again."
        is ParseError       -> "Something went wrong while processing the response."
        else                -> "Something went wrong. Please try again."
    }
}
