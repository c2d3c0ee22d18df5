/*
 * Backs the charter screens with three request flows (vehicle types, booking submission and air
 * fare quote), each published through its own read-only StateFlow, plus an email notification
 * whose outcome is only logged. Every request builds a JSONObject with a FormID and the tags from
 * AppUtils2.addCommonTags, turns it into a string with AppUtils2.getBase64, and posts it in a
 * Volley StringRequest whose getParams wraps that string through AppUtils2.getParams. Replies pass
 * through AppPreferences.daes and then AppUtils2.base64Decrypt before Gson maps them onto the
 * model classes. Each flow first sets isLoading and clears its error. Its success, parse-failure,
 * empty or Volley-error path then sets isLoading back to false, with either data or a message.
 */
package com.norvebex.littlecabrider.charter

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.model.CharterResponse
import com.norvebex.littlecabrider.charter.model.CharterVehicleTypeResponse
import com.norvebex.littlecabrider.charter.model.EmailNotificationDto
import com.norvebex.littlecabrider.charter.model.GetAirCharterFareResponse
import com.norvebex.littlecabrider.charter.model.MakeBookingResponse
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class CharterViewModel : ViewModel() {

    /**
     * Holds the vehicle-type list, corporates, the seat map and the two enabled flags; it is
     * written only by getVehicleTypes and clear().
     */
    private val _uiState = MutableStateFlow(CharterUiState(isLoading = false))
    val uiState = _uiState.asStateFlow()

    /**
     * Holds the outcome of the latest makeBooking call; a failed status still stores the parsed
     * response alongside the error text.
     */
    private val _makeBookingUiState = MutableStateFlow(MakeBookingUiState(isLoading = false))
    val makeBookingUiState = _makeBookingUiState.asStateFlow()

    /**
     * Holds the latest air fare quote; every error path also sets getAirFare to null, so stale
     * prices never sit next to an error.
     */
    private val _getAirFareUiState = MutableStateFlow(GetAirFareUiState(isLoading = false))
    val getAirFareUiState = _getAirFareUiState.asStateFlow()

    /**
     * Guards getVehicleTypes so that it runs once; it is set before the request goes out and only
     * clear() sets it back to false.
     */
    private var hasLoaded = false

    private var runningJob: Job? = null

    /**
     * Fetches the vehicle types once per guard cycle; a second call returns at once, even while
     * the first request is still pending or after that request failed.
     */
    fun getVehicleTypes(activity: Activity, category: String = "") {

        if (hasLoaded) return
        hasLoaded = true

        // Only the loading flag and error are reset here, so any previously loaded lists stay
        // visible until the reply replaces them.
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }

        val pref = AppPreferences(activity)
        val passObj = JSONObject()

        try {
            passObj.put("FormID", "CharterGetVehicleTypes")
            passObj.put("Category", category)
            // If building the JSON throws, the exception is only logged and the request is still
            // sent with whatever keys were already put.
            AppUtils2.addCommonTags(passObj, pref)
            AppUtils2.log("CharterViewModel", "Request: $passObj")
        } catch (e: Exception) {
            AppUtils2.log("CharterViewModel", "Error building JSON: ${e.message}")
        }

        // The payload string is computed once here and captured by getParams below, so later
        // changes to passObj would not reach the server.
        val temp = AppUtils2.getBase64(passObj.toString())

        val res = Response.Listener<String> { response ->
            AppUtils2.log("CharterViewModel", "Response: $response")
            // Both decoding steps run before the null-or-empty check, so an empty reply string
            // still goes through AppPreferences.daes and base64Decrypt first.
            val resp = AppUtils2.base64Decrypt(AppPreferences.daes(response))
            AppUtils2.log("CharterViewModel", "Decoded: $resp")

            if (!resp.isNullOrEmpty()) {
                try {
                    val gson = GsonBuilder().create()
                    val checkElement = JsonParser.parseString(resp)
                    // The server may answer with either a full object or a bare array of vehicle
                    // types, so the JSON shape is checked before choosing a Gson target class.
                    if (checkElement.isJsonObject) {
                        val charterResponseObj = gson.fromJson(resp, CharterResponse::class.java)
                        _uiState.update {
                            // Seats are keyed by vehicleType; for example, types A with 4 seats
                            // and B with 7 give {A=4, B=7}, and with duplicate names associate
                            // keeps the last entry.
                            it.copy(
                                isLoading = false,
                                vehicleTypes = charterResponseObj.vehicleTypes,
                                corporates = charterResponseObj.corporates,
                                seats = charterResponseObj.vehicleTypes
                                    .associate { it.vehicleType to it.options.seats },
                                corporateEnabled = charterResponseObj.corporateEnabled,
                                retailEnabled = charterResponseObj.retailEnabled
                            )
                        }
                    } else if (checkElement.isJsonArray) {
                        // The array form carries no corporates or enabled flags, so those fields
                        // keep whatever values the state already had.
                        val list = gson
                            .fromJson(resp, Array<CharterVehicleTypeResponse>::class.java)
                            .toList()
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                vehicleTypes = list,
                                seats = list.associate { it.vehicleType to it.options.seats }
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any Gson or parse exception, including a null field reached while building
                    // the seat map, ends loading and exposes the exception message.
                    _uiState.update { it.copy(isLoading = false, errorMessage = e.message) }
                    AppUtils2.log("CharterViewModel", "Error parsing response: ${e.message}")
                }
            } else {
                _uiState.update {
                    it.copy(isLoading = false, errorMessage = "Empty response")
                }
                AppUtils2.log("CharterViewModel", "Empty response")
            }
        }

        // Volley's NoConnectionError extends NetworkError, so both produce the connection message;
        // any error type not listed falls through to the generic text.
        val error = Response.ErrorListener { error ->
            val errorMessage = when (error) {
                is com.android.volley.NetworkError,
                is NoConnectionError ->
                    "Cannot connect to the internet. Please check your connection."
                is TimeoutError ->
                    "Connection timed out. Please check your internet."
                is ServerError ->
                    "Service unavailable. Please try again later."
                is ParseError ->
                    "Unexpected response. Please try again later."
                is AuthFailureError ->
                    "Authentication failed. Please log in again."
                else ->
                    "Something went wrong. Please try again."
            }
            _uiState.update { it.copy(isLoading = false, errorMessage = errorMessage) }
            AppUtils2.log("CharterViewModel", "Network error: ${error.message}")
        }

        // Volley calls getParams when it encodes the POST body, so the payload travels as form
        // parameters rather than as a raw JSON body.
        val request = object : StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", res, error) {
            override fun getParams(): Map<String, String> =
                AppUtils2.getParams(activity, "SIMPLE", temp)
        }
        // The request is handed to AppUtils2.callServer with the medium timeout, and the listeners
        // above deliver the reply or the error.
        AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
    }

    /**
     * Submits a charter booking; the outcome lands in makeBookingUiState, with makeBookingResponse
     * cleared first so an old ApplicationID is not shown as the new result.
     */
    fun makeBooking(activity: Activity, request: CharterBookingDetails) {
        _makeBookingUiState.update {
            it.copy(isLoading = true, errorMessage = null, makeBookingResponse = null)
        }
        val pref = AppPreferences(activity)
        val passObj = JSONObject()

        // org.json removes a key when put is given null, so if numberOfPAX is null the
        // PassengerDetails object is sent with no keys at all.
        val passengers = JSONObject().apply {
            put("Adults", request.numberOfPAX?.adults)
            put("Children", request.numberOfPAX?.children)
            put("Infants", request.numberOfPAX?.infants)
        }
        val userEmail = pref.emailAddress
        val userName = pref.firstName
        // The match ignores case; for example "little sky" or "AIR CHARTER" selects the first
        // MerchantID, and any other vehicle type, null included, selects the second.
        val merchantID = if (
            request.vehicleType.equals("Little Sky", true) ||
            request.vehicleType.equals("Air charter", true)
        ) "797979" else "03099990"

        try {
            passObj.put("FormID", "CharterSubmitApplication")
            passObj.put("MerchantID", merchantID)
            passObj.put("PriceCategory", request.priceCategory)
            passObj.put("CharterType", request.vehicleType)
            // The same vehicleType value is sent both as CharterType and as VehicleType.
            passObj.put("VehicleType", request.vehicleType)
            passObj.put("FromDate", request.fromDateTime)
            passObj.put("ToDate", request.toDateTime)
            passObj.put("NoVehicles", request.numberOfVehicles)
            passObj.put("HandOverAddress", request.pickupLocation)
            passObj.put("HandOverLat", request.pickupLat)
            passObj.put("HandOverLon", request.pickupLong)
            passObj.put("HandOverType", request.routeDescription)
            passObj.put("DropOffAddress", request.dropoffLocation)
            passObj.put("DropOffLat", request.dropOffLat)
            passObj.put("DropOffLong", request.dropOffLong)
            passObj.put("NoSeats", request.numberOfSeats)
            passObj.put("Amount", request.quoteAmount)
            passObj.put("AdditionalNotes", request.additionalNotes)
            passObj.put("PassengerDetails", passengers)
            passObj.put("AirportTransfer", request.wantAirportTransfer)
            passObj.put("AirCharterType", request.airCharterType)
            passObj.put("CorporateID", request.corporateID)
            passObj.put("UserEmail", userEmail)
            passObj.put("UserName", userName)
            passObj.put("Currency", request.currency)
            AppUtils2.addCommonTags(passObj, pref)
            AppUtils2.log("MakeBooking", "MakeBooking Request: $passObj")
        } catch (e: Exception) {
            AppUtils2.log("MakeBooking", e.message)
        }
        val temp = AppUtils2.getBase64(passObj.toString())

        // The reply is decoded in two steps, each logged on its own, before anything is parsed.
        val res: Response.Listener<String> =
            Response.Listener { response ->
                AppUtils2.log("MakeBooking", "MakeBooking Response: $response")
                val decrypt = AppPreferences.daes(response)
                AppUtils2.log("MakeBooking", "MakeBooking Decrypted: $decrypt")
                val dec = AppUtils2.base64Decrypt(decrypt)
                AppUtils2.log("MakeBooking", "MakeBooking Base64: $dec")
                if (!dec.isNullOrEmpty()) {
                    try {
                        val gson = GsonBuilder().create()
                        // The booking reply is expected to be a JSON array whose first element is
                        // used; a bare object makes Gson throw, which lands in the catch below.
                        val response = gson
                            .fromJson(dec, Array<MakeBookingResponse>::class.java)
                            .firstOrNull()
                        val status = response?.Status
                        val applicationID = response?.ApplicationID
                        // Only the exact string "000" counts as success; an empty array leaves the
                        // response null, so status is null and the state reads "Booking failed:
                        // null".
                        if (status == "000") {
                            _makeBookingUiState.update {
                                it.copy(
                                    isLoading = false,
                                    makeBookingResponse = response,
                                    errorMessage = null
                                )

                            }
                            AppUtils2.log("MakeBooking", "Booking successful: $applicationID")
                        } else {
                            // Failure keeps the parsed response in state, so the UI can still read
                            // its fields next to the error text.
                            _makeBookingUiState.update {
                                it.copy(
                                    isLoading = false,
                                    makeBookingResponse = response,
                                    errorMessage = "Booking failed: $status"
                                )
                            }
                            AppUtils2.log("MakeBooking", "Booking failed: $status")
                        }
                    } catch (e: Exception) {
                        _makeBookingUiState.update {
                            it.copy(isLoading = false, errorMessage = "Error: ${e.message}")
                        }
                        AppUtils2.log(
                            "MakeBooking", "Error: ${e.message}"
                        )
                    }
                } else {
                    // An empty or null decoded reply ends loading with the bare message "Empty".
                    _makeBookingUiState.update {
                        it.copy(isLoading = false, errorMessage = "Empty")
                    }
                    AppUtils2.log(
                        "MakeBooking", "MakeBooking: Empty"
                    )
                }
            }

        // Same mapping as in getVehicleTypes, but written to the booking state; the error never
        // touches makeBookingResponse, which stays null from the start of the call.
        val error = Response.ErrorListener { error ->
            val errorMessage = when (error) {
                is com.android.volley.NetworkError,
                is NoConnectionError ->
                    "Cannot connect to the internet. Please check your connection."
                is TimeoutError ->
                    "Connection timed out. Please check your internet."
                is ServerError ->
                    "Service unavailable. Please try again later."
                is ParseError ->
                    "Unexpected response. Please try again later."
                is AuthFailureError ->
                    "Authentication failed. Please log in again."
                else ->
                    "Something went wrong. Please try again."
            }
            _makeBookingUiState.update { it.copy(isLoading = false, errorMessage = errorMessage) }
            AppUtils2.log(
                "MakeBooking", "MakeBooking Error: ${error.message}"
            )
        }

        // Sent to the same endpoint with the same "SIMPLE" wrapping and medium timeout as the
        // other two state-backed calls.
        val req = object : StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", res, error) {
            override fun getParams(): Map<String, String> =
                AppUtils2.getParams(activity, "SIMPLE", temp)
        }
        AppUtils2.callServer(activity, req, AppConstants2.TIMEOUT_MEDIUM)
    }

    /**
     * Requests a fare quote for the given route, disposal and vehicle type; unlike the booking
     * call, the reply is a single JSON object and not an array.
     */
    fun getAirCharterFare(
        activity: Activity,
        pickupPoint: String,
        dropOffPoint: String,
        disposal: String,
        vehicleType: String,
    ) {
        // The previous fare is cleared along with the error, so the UI never shows an old price
        // while a new quote is loading.
        _getAirFareUiState.update { it.copy(isLoading = true, errorMessage = null, getAirFare = null) }
        val pref = AppPreferences(activity)
        val passObj = JSONObject()

        try {
            passObj.put("FormID", "CharterGetAirFare")
            passObj.put("PickupPoint", pickupPoint)
            passObj.put("DropoffPoint", dropOffPoint)
            passObj.put("VehicleType", vehicleType)
            passObj.put("Disposal", disposal)
            AppUtils2.addCommonTags(passObj, pref)
            AppUtils2.log("GetAirFare", "GetAirFare Request: $passObj")
        } catch (e: Exception) {
            AppUtils2.log("GetAirFare", e.message)
        }
        val temp = AppUtils2.getBase64(passObj.toString())

        val res: Response.Listener<String> =
            Response.Listener { response ->
                AppUtils2.log("GetAirFare", "GetAirFare Response: $response")
                val decrypt = AppPreferences.daes(response)
                AppUtils2.log("GetAirFare", "GetAirFare Decrypted: $decrypt")
                val dec = AppUtils2.base64Decrypt(decrypt)
                AppUtils2.log("GetAirFare", "GetAirFare Base64: $dec")
                if (!dec.isNullOrEmpty()) {
                    try {
                        val gson = GsonBuilder().create()
                        // Gson maps the decoded string onto one GetAirCharterFareResponse; the
                        // safe calls below cover a null result.
                        val response = gson.fromJson(dec, GetAirCharterFareResponse::class.java)

                        val status = response?.status
                        val airFare = response?.airFare

                        // Success needs both the exact status "000" and a non-null airFare; status
                        // "000" with no fare still takes the failure branch.
                        if (status == "000" && airFare != null) {
                            _getAirFareUiState.update {
                                it.copy(
                                    isLoading = false,
                                    getAirFare = airFare,
                                    errorMessage = null
                                )
                            }
                            AppUtils2.log("GetAirFare", "Fare fetched successfully: $airFare")
                        } else {
                            // The server's message is preferred; if the response or its message is
                            // null, the fixed "Unable to get price" text is used.
                            _getAirFareUiState.update {
                                it.copy(
                                    isLoading = false,
                                    errorMessage = response?.message ?: "Unable to get price",
                                    getAirFare = null
                                )
                            }
                            AppUtils2.log(
                                "GetAirFare", "GetAirFare failed: ${response?.message}"
                            )
                        }
                    } catch (e: Exception) {
                        // Parse failures clear the fare as well, keeping the rule that an error
                        // and a price never appear together.
                        _getAirFareUiState.update {
                            it.copy(isLoading = false, errorMessage = "Error: ${e.message}", getAirFare = null)
                        }
                        AppUtils2.log(
                            "GetAirFare", "Parsing error: ${e.message}"
                        )
                    }
                } else {
                    _getAirFareUiState.update {
                        it.copy(isLoading = false, errorMessage = "Empty response", getAirFare = null)
                    }
                    AppUtils2.log(
                        "GetAirFare", "GetAirFare: Empty"
                    )
                }
            }

        // Same error-to-message mapping as the other two state-backed calls, with the fare also
        // cleared.
        val error = Response.ErrorListener { error ->
            val errorMessage = when (error) {
                is com.android.volley.NetworkError,
                is NoConnectionError ->
                    "Cannot connect to the internet. Please check your connection."

                is TimeoutError ->
                    "Connection timed out. Please check your internet."

                is ServerError ->
                    "Service unavailable. Please try again later."

                is ParseError ->
                    "Unexpected response. Please try again later."

                is AuthFailureError ->
                    "Authentication failed. Please log in again."

                else ->
                    "Something went wrong. Please try again."
            }
            _getAirFareUiState.update {
                it.copy(isLoading = false, errorMessage = errorMessage, getAirFare = null)
            }
            AppUtils2.log("GetAirFare", "GetAirFare Error: ${error.message}")
        }

        // Posted like the other calls, with the payload fixed when this method ran.
        val request = object : StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", res, error) {
            override fun getParams(): Map<String, String> =
                AppUtils2.getParams(activity, "SIMPLE", temp)
        }
        AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
    }

    /**
     * Sends the confirmation email request; no StateFlow is touched, so callers learn nothing of
     * success or failure except through the logs.
     */
    fun sendEmailNotification(activity: Activity?, emailData: EmailNotificationDto) {

        // With no Activity there are no preferences to read or request to build, so the call does
        // nothing.
        if (activity == null) return
        val pref = AppPreferences(activity)
        // As in makeBooking, null counts are dropped from this object by JSONObject.put instead of
        // being sent as nulls.
        val passengerObj = JSONObject().apply {
            put("Adults", emailData.passengerDetails?.adults)
            put("Children", emailData.passengerDetails?.children)
            put("Infants", emailData.passengerDetails?.infants)
        }

        // Unlike the other calls, the request building and the callServer call are inside the try,
        // so an exception here means no request is sent at all.
        try {
            val jsonRootObject = JSONObject()
            val subObj = JSONObject()

            jsonRootObject.put("FormID", "CHARTER_EMAIL")

            // The common tags go on the root object, while the booking details are nested under
            // SubJSON.
            AppUtils2.addCommonTags(jsonRootObject, pref)

            subObj.put("UserName", pref.firstName)
            subObj.put("PhoneNumber", pref.verifiedPhoneNumber)
            subObj.put("HandOverAddress", emailData.handoverAddress)
            subObj.put("DropOffAddress", emailData.dropOffAddress)
            subObj.put("FromDate", emailData.fromDate)
            subObj.put("ToDate", emailData.toDate)
            subObj.put("VehicleType", emailData.vehicleType)
            subObj.put("VehicleSeats", emailData.vehicleSeats)
            subObj.put("ApplicationID", emailData.applicationId)
            subObj.put("PassengerDetails", passengerObj)

            jsonRootObject.put("SubJSON", subObj)
            AppUtils2.log("EmailNotification", "Request: $jsonRootObject")

            // This payload is wrapped with "EXTERNALAPI" in getParams below, not "SIMPLE" as in
            // the other three calls.
            val temp = AppUtils2.getBase64(jsonRootObject.toString())
            AppUtils2.log("EmailNotification", "Base64 Request: $temp")

            // Every step of the reply is only logged; exceptions from decoding or JSONObject
            // parsing are caught here and never reach the caller.
            val res = Response.Listener<String> { response ->
                try {
                    AppUtils2.log("EmailNotification", "Raw Response: $response")

                    // Unlike the other listeners, an empty raw reply is caught before
                    // AppPreferences.daes is called.
                    if (response.isNullOrEmpty()) {
                        AppUtils2.log("EmailNotification", "Empty response received")
                        return@Listener
                    }

                    val daesDecrypted = AppPreferences.daes(response)
                    AppUtils2.log("EmailNotification", "After DAES Decrypt: $daesDecrypted")
                    AppUtils2.log(
                        "EmailNotification",
                        "DAES Decrypt length: ${daesDecrypted?.length ?: 0}"
                    )

                    if (!daesDecrypted.isNullOrEmpty()) {
                        val base64Decrypted = AppUtils2.base64Decrypt(daesDecrypted)
                        AppUtils2.log("EmailNotification", "After Base64 Decrypt: $base64Decrypted")
                        AppUtils2.log(
                            "EmailNotification",
                            "Base64 Decrypt length: ${base64Decrypted?.length ?: 0}"
                        )

                        // A non-JSON decoded string makes the JSONObject constructor throw, which
                        // ends in the catch below; status and message default to empty strings if
                        // missing.
                        if (!base64Decrypted.isNullOrEmpty()) {
                            val jsonResponse = JSONObject(base64Decrypted)
                            AppUtils2.log("EmailNotification", "Parsed JSON: $jsonResponse")

                            AppUtils2.log(
                                "EmailNotification",
                                "Status: ${jsonResponse.optString("status", "")}, " +
                                        "Message: ${jsonResponse.optString("message", "")}"
                            )

                        } else {
                            AppUtils2.log("EmailNotification", "Final decrypted data is empty")
                        }
                    } else {
                        // When the first step yields nothing, the raw reply is base64-decoded
                        // directly, but the result is only logged and never parsed.
                        AppUtils2.log("EmailNotification", "DAES decryption returned empty/null")
                        AppUtils2.log("EmailNotification", "Attempting direct base64 decode...")
                        val directBase64 = AppUtils2.base64Decrypt(response)
                        AppUtils2.log("EmailNotification", "Direct base64 decode result: $directBase64")
                    }
                } catch (e: Exception) {
                    AppUtils2.log("EmailNotification", "Parse error: ${e.message}")
                    AppUtils2.log("EmailNotification", "Error type: ${e.javaClass.simpleName}")
                    e.printStackTrace()
                }
            }

            // Here AuthFailureError shares the connection message, and the fallback names the
            // error class, unlike the mapping in the other three methods.
            val error = Response.ErrorListener { volleyError ->
                val errorMessage = when (volleyError) {
                    is NetworkError,
                    is AuthFailureError,
                    is NoConnectionError -> {
                        "Cannot connect to Internet. Please check your connection!"
                    }

                    is ServerError -> {
                        "Server not found. Please try again later!"
                    }

                    is ParseError -> {
                        "Parsing error. Please try again later!"
                    }

                    is TimeoutError -> {
                        "Connection timed out. Please check your internet."
                    }

                    else -> {
                        "Unexpected error: ${volleyError.javaClass.simpleName}"
                    }
                }
                AppUtils2.log("EmailNotification", "Error: $errorMessage")
                AppUtils2.log("EmailNotification", "Error details: ${volleyError.message}")
                volleyError.printStackTrace()
            }

            val request = object : StringRequest(
                Method.POST,
                "https://rider.example/Rider/Rider.aspx", res, error
            ) {
                // The params are built and logged on each call Volley makes to getParams.
                override fun getParams(): Map<String, String> {
                    val params =
                        AppUtils2.getParams(activity, "EXTERNALAPI", temp)
                    AppUtils2.log("EmailNotification", "Request params: $params")
                    return params
                }
            }

            AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)

        } catch (error: Exception) {
            AppUtils2.log("EmailNotification", "Exception: ${error.message}")
            error.printStackTrace()
        }
    }

    /**
     * Resets only the fare state to GetAirFareUiState's default values; the vehicle and booking
     * states are untouched.
     */
    fun clearAirFareState() {
        _getAirFareUiState.value = GetAirFareUiState()
    }

    /**
     * Resets the vehicle and booking states and reopens the getVehicleTypes guard; the air fare
     * state is left as it is, and clearAirFareState handles that.
     */
    fun clear() {
        // Without this reset, later getVehicleTypes calls would keep returning at once.
        hasLoaded = false
        _uiState.update {
            // The whole state is replaced and not copied, so corporateEnabled, retailEnabled and
            // any other fields return to CharterUiState's defaults.
            CharterUiState(
                isLoading = false,
                vehicleTypes = emptyList(),
                corporates = emptyList(),
                seats = emptyMap(),
                errorMessage = null
            )
        }
        _makeBookingUiState.update {
            MakeBookingUiState(isLoading = false, errorMessage = null, makeBookingResponse = null)
        }
        // Cancels any job still held and drops the reference, so a second clear() has nothing left
        // to cancel.
        runningJob?.cancel()
        runningJob = null
    }

    /**
     * A fixed JSON array of fourteen entries, each pairing a WeekDay string from "1" to "14" with
     * the same 08:00 to 17:00 window; trimIndent strips the shared leading indentation.
     */
    val deliveryTimingsJson = """
    [
        {"WeekDay":"1","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"2","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"3","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"4","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"5","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"6","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"7","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"8","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"9","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"10","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"11","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"12","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"13","FromTime":"08:00","ToTime":"17:00"},
        {"WeekDay":"14","FromTime":"08:00","ToTime":"17:00"}
    ]
""".trimIndent()
}
