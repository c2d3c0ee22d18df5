/*
 * Drives the charter-applications screens. Each server action builds a JSON request,
 * Base64-encodes it, posts it with Volley through AppUtils2.callServer, and turns the reply into
 * one of six StateFlows that the UI observes. The server actions share a cycle: inside
 * viewModelScope.launch they mark their state as loading, add the common tags from AppUtils2, and
 * send. Their response listeners pass the reply through AppPreferences.daes and
 * AppUtils2.base64Decrypt before parsing. A reply counts as successful only when its Status is
 * "000", except that payForCharter publishes any parsed reply and uses "000" only to decide
 * whether to chain into sendApplicationId. A successful cancellation also removes the entry from
 * the applications list held in uiState.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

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
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.charter.PaymentCallback
import com.norvebex.littlecabrider.charter.PaymentsBridge
import com.norvebex.littlecabrider.charter.model.AuthenticateCardRequest
import com.norvebex.littlecabrider.charter.model.AuthenticateCardResponse
import com.norvebex.littlecabrider.charter.model.CancelApplicationResponse
import com.norvebex.littlecabrider.charter.model.CharterApplication
import com.norvebex.littlecabrider.charter.model.CharterWallet
import com.norvebex.littlecabrider.charter.model.PaymentResponse
import com.norvebex.littlecabrider.charter.model.SendApplicationIdRequest
import com.norvebex.littlecabrider.models.WalletsModel
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Keeps one MutableStateFlow per operation behind a read-only StateFlow, so each part of the
 * screen sees its own loading flag, result and error without the others interfering. Activities
 * are passed into each call and used while building and sending the request; none is kept in this
 * class's own fields.
 */
class CharterApplicationViewModel: ViewModel() {

    /**
     * Only this class writes to it, through update during a call or through
     * resetAuthenticateCardState; observers get the read-only view below.
     */
    private val _authenticateCardUiState = MutableStateFlow(AuthenticateCardUiState(isLoading = false))
    val authenticateCardUiState: StateFlow<AuthenticateCardUiState> = _authenticateCardUiState.asStateFlow()

    /**
     * Tracks the report made after a payment, whether payForCharter chained it or a caller invoked
     * sendApplicationId directly.
     */
    private val _sendApplicationIdUiState = MutableStateFlow(SendApplicationId(isLoading = false))
    val sendApplicationIdUiState: StateFlow<SendApplicationId> = _sendApplicationIdUiState.asStateFlow()

    /**
     * Holds the application list from getCharterApplications. cancelApplication and
     * removeApplicationLocally also edit it by filtering out one applicationId, so the list can
     * shrink without a refetch.
     */
    private val _uiState = MutableStateFlow(CharterApplicationsUiState(isLoading = false))
    val uiState: StateFlow<CharterApplicationsUiState> = _uiState.asStateFlow()

    /**
     * Carries both the payment modes and the wallets, which one reply fills together.
     */
    private val _paymentOptionsUiState = MutableStateFlow(PaymentOptionsUiState(isLoading = false))
    val paymentOptionsUiState: StateFlow<PaymentOptionsUiState> = _paymentOptionsUiState.asStateFlow()

    /**
     * payForCharter replaces this wholesale rather than copying it, so a new call drops any
     * earlier response or error.
     */
    private val _paymentUiState = MutableStateFlow(PaymentUiState(isLoading = false))
    val paymentUiState: StateFlow<PaymentUiState> = _paymentUiState.asStateFlow()

    /**
     * Set by cancelApplication. A successful cancel here goes together with a change to uiState.
     */
    private val _cancelApplicationUiState = MutableStateFlow(CancelApplicationUiState(isLoading = false))
    val cancelApplicationUiState : StateFlow<CancelApplicationUiState> = _cancelApplicationUiState.asStateFlow()


    /**
     * Class-wide log tag. authenticateCard and payForCharter shadow it with a local TAG inside
     * their coroutines, so their logs use different tags.
     */
    private val TAG = "CharterApplicationsViewModel"

    /**
     * Asks the server to validate card details. It returns at once with no state change when
     * activity is null; otherwise it sets loading and posts an AUTHENTICATECARD request. The
     * result arrives later on the Volley listeners, not in the coroutine, so isLoading stays true
     * after launch finishes until one of them fires. Success stores an AuthenticateCardResponse;
     * every failure path leaves response as it was and sets errorMessage.
     */
    fun authenticateCard(activity: Activity?, request: AuthenticateCardRequest) {
        activity ?: return
        val appPreferences = AppPreferences(activity)

        viewModelScope.launch {
            // Clearing errorMessage here means a retry does not keep showing the previous failure
            // while the new request is in flight.
            _authenticateCardUiState.update { it.copy(isLoading = true, errorMessage = null) }
            val TAG = "AuthenticateCard"

            try {
                val mainJsonObject = JSONObject()
                mainJsonObject.put("FormID", "AUTHENTICATECARD")
                mainJsonObject.put("Country", "KENYA")
                // Adds the shared tags to mainJsonObject; this must happen before the object is
                // serialized below.
                AppUtils2.addCommonTags(mainJsonObject, appPreferences)

                // The phone number comes from stored preferences, not from the request object, so
                // the card form cannot change it.
                val driverMobileNumber = appPreferences.driverMobileNumber
                val paymentObject = JSONObject().apply {
                    put("Amount", request.amount)
                    put("MobileNumber", driverMobileNumber)
                }

                // Nested under ValidatePaymentMode. The card fields from request go into keys F0
                // to F4, and the amount and phone travel as the nested PaymentJSON object.
                val validatePaymentModeObject = JSONObject().apply {
                    put("paymentName", "Card Payment")
                    put("paymentType", "CARDS")
                    put("DisableCreateCustomer", true)
                    put("currency", "USD")
                    put("F0", request.firstName)
                    put("F4", request.lastName)
                    put("F1", request.cardNumber)
                    put("F2", request.cvv)
                    put("F3", request.expiry)
                    put("RiderEMailID", request.email)
                    put("RiderAddress", "")
                    put("PaymentJSON", paymentObject)
                }

                mainJsonObject.put("ValidatePaymentMode", validatePaymentModeObject)

                // The whole JSON is encoded once here; getParams below only passes the resulting
                // string on.
                val base64Request = AppUtils2.getBase64(mainJsonObject.toString())

                // Decodes in two checked stages so each failure gets its own message: an empty raw
                // reply gives "Empty response", an empty daes result gives "Decryption failed",
                // and an empty Base64 result gives "Invalid response".
                val responseListener = Response.Listener<String> { response ->
                    try {
                        AppUtils2.log(TAG, "Raw Response: $response")

                        if (response.isNullOrEmpty()) {
                            _authenticateCardUiState.update {
                                it.copy(isLoading = false, errorMessage = "Empty response")
                            }
                            return@Listener
                        }

                        val daesDecrypted = AppPreferences.daes(response)
                        AppUtils2.log(TAG, "After DAES Decrypt: $daesDecrypted")

                        if (daesDecrypted.isNullOrEmpty()) {
                            _authenticateCardUiState.update {
                                it.copy(isLoading = false, errorMessage = "Decryption failed")
                            }
                            return@Listener
                        }

                        val decryptedResponse = AppUtils2.base64Decrypt(daesDecrypted)
                        AppUtils2.log(TAG, "After Base64 Decrypt: $decryptedResponse")

                        // JSONObject throws JSONException if the decoded text is not a JSON
                        // object; the catch below turns that into errorMessage.
                        if (!decryptedResponse.isNullOrEmpty()) {
                            val mJSONObject = JSONObject(decryptedResponse)

                            // optString with "" defaults never throws on missing keys; a reply
                            // without Status simply fails the "000" test.
                            val status = mJSONObject.optString("Status", "")
                            val message = mJSONObject.optString("Message", "")
                            val error = mJSONObject.optString("Error", "")

                            AppUtils2.log(TAG, "Status: $status")
                            AppUtils2.log(TAG, "Message: $message")

                            // Only "000" produces a response object. With any other Status, an
                            // empty Message falls back to Error: Message "" and Error "Card
                            // expired" yield errorMessage "Card expired".
                            if (status == "000") {
                                val successResponse = AuthenticateCardResponse(
                                    status = status,
                                    message = message,
                                    error = error
                                )

                                _authenticateCardUiState.update {
                                    it.copy(isLoading = false, response = successResponse)
                                }
                            } else {
                                _authenticateCardUiState.update {
                                    it.copy(
                                        isLoading = false,
                                        errorMessage = message.ifEmpty { error }
                                    )
                                }
                            }

                        } else {
                            _authenticateCardUiState.update {
                                it.copy(isLoading = false, errorMessage = "Invalid response")
                            }
                        }

                    } catch (e: Exception) {
                        AppUtils2.log(TAG, "Parse error: ${e.message}")
                        e.printStackTrace()

                        _authenticateCardUiState.update {
                            it.copy(isLoading = false, errorMessage = e.message)
                        }
                    }
                }

                // Conditions are tested in order and the first match wins. Here AuthFailureError
                // shares the connectivity message, whereas the other methods report it as an
                // authentication failure.
                val errorListener =
                    Response.ErrorListener { error ->
                        val errorMessage = when {
                            error is NetworkError || error is AuthFailureError ||
                                    error is NoConnectionError ->
                                "Cannot connect to Internet. Please check your connection!"

                            error is ServerError -> "Server not found. Please try again later!"
                            error is ParseError -> "Parsing error. Please try again later!"
                            error is TimeoutError -> "Connection timed out. Please check your internet."
                            else -> "Unexpected error: ${error.javaClass.simpleName}"
                        }

                        AppUtils2.log(TAG, "Error: $errorMessage")
                        error.printStackTrace()

                        // Sets only isLoading and errorMessage, so any response from an earlier
                        // success stays in the state.
                        _authenticateCardUiState.update {
                            it.copy(isLoading = false, errorMessage = errorMessage)
                        }
                    }

                // Volley calls getParams when it builds the POST body, so AppUtils2.getParams runs
                // at send time and wraps the already encoded request.
                val stringRequest = object : StringRequest(
                    Method.POST,
                    "https://rider.example/Rider/Rider.aspx",
                    responseListener,
                    errorListener
                ) {
                    @Throws(AuthFailureError::class)
                    override fun getParams(): Map<String, String> {
                        val params = AppUtils2.getParams(activity, "EXTERNALAPI", base64Request)
                        return params!!
                    }
                }

                // Only enqueues the request. The outer catch covers failures while building or
                // sending; problems with the reply are handled by the listeners.
                AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)

            } catch (e: Exception) {
                AppUtils2.log(TAG, "Exception: ${e.message}")
                e.printStackTrace()

                // Reached when building the JSON, encoding it or sending it throws; loading ends
                // with the exception's message.
                _authenticateCardUiState.update {
                    it.copy(isLoading = false, errorMessage = e.message)
                }
            }
        }
    }

    /**
     * Replaces the state with a new default instance instead of copying it, so response,
     * errorMessage and isLoading all return to that type's defaults. Call it after the UI has
     * consumed a result.
     */
    fun resetAuthenticateCardState() {
        _authenticateCardUiState.value = AuthenticateCardUiState()
    }



    /**
     * Reports a payment outcome for an application with FormID CharterUpdatePayment. payForCharter
     * calls it after a "000" payment reply, and callers can also invoke it directly. Success is
     * shown through isSuccess, with message carrying the server text.
     */
    fun sendApplicationId(activity: Activity?, sendApplicationIdDto: SendApplicationIdRequest) {
        val appPreferences = AppPreferences(activity)
        val queryJSONObject = JSONObject()

        viewModelScope.launch {
            // All four fields are reset so observers cannot mistake an earlier isSuccess of true
            // for the current request.
            _sendApplicationIdUiState.update {
                it.copy(isLoading = true, message = null, isSuccess = false, error = null)
            }
            try {
                queryJSONObject.put("FormID", "CharterUpdatePayment")
                queryJSONObject.put("Status", sendApplicationIdDto.status)
                queryJSONObject.put("Message", sendApplicationIdDto.message)
                queryJSONObject.put("MerchantReference", sendApplicationIdDto.merchantReference)
                queryJSONObject.put("ApplicationID", sendApplicationIdDto.applicationID)
                queryJSONObject.put("MerchantID", sendApplicationIdDto.merchantID)

                AppUtils2.addCommonTags(queryJSONObject, appPreferences)
                AppUtils2.log(TAG, "ApplicationId Request: $queryJSONObject")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _sendApplicationIdUiState.update { it.copy(isLoading = false, message = e.message) }
                return@launch
            }

            // Encoded after the try, so the payload is final by the time getParams reads it.
            val base64Request = AppUtils2.getBase64(queryJSONObject.toString())

            val listener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Response: $response")
                // The daes result goes straight into base64Decrypt without its own check, so a
                // decryption problem is not reported separately; it shows only through what
                // base64Decrypt returns.
                val decodedJson = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "Decoded: $decodedJson")

                if (!decodedJson.isNullOrEmpty()) {
                    try {
                        val gson = GsonBuilder().create()
                        // asJsonObject throws IllegalStateException when the text is valid JSON
                        // but not an object; the catch turns that into an error state.
                        val jsonObject = JsonParser.parseString(decodedJson).asJsonObject

                        // A missing Status defaults to "999", which fails the "000" test, so a
                        // reply without Status is treated as a failure.
                        val status = jsonObject.get("Status")?.asString ?: "999"
                        val message = jsonObject.get("Message")?.asString

                        if (status == "000") {
                            _sendApplicationIdUiState.update {
                                it.copy(
                                    isLoading = false,
                                    isSuccess = true,
                                    message = message,
                                    error = null
                                )
                            }
                        } else {
                            // On failure, message and error get the same text; when Message is
                            // missing, both read "Unknown error".
                            _sendApplicationIdUiState.update {
                                it.copy(
                                    isLoading = false,
                                    isSuccess = false,
                                    message = message ?: "Unknown error",
                                    error = message ?: "Unknown error"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        _sendApplicationIdUiState.update {
                            it.copy(
                                isLoading = false,
                                isSuccess = false,
                                message = e.message,
                                error = e.message ?: "Unexpected response"
                            )
                        }
                        AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                    }
                } else {
                    // A null or empty decode lands here rather than in the catch, with both fields
                    // set to "Empty response".
                    _sendApplicationIdUiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccess = false,
                            message = "Empty response",
                            error = "Empty response"
                        )
                    }
                    AppUtils2.log(TAG, "Empty response")
                }
            }

            // NoConnectionError extends NetworkError in Volley, so the first branch covers both.
            // AuthFailureError gets its own login message here.
            val errorListener = Response.ErrorListener { error ->
                val errorMessage = when {
                    error is NetworkError || error is NoConnectionError ->
                        "Cannot connect to the internet. Please check your connection."

                    error is TimeoutError ->
                        "Connection timed out. Please check your internet."

                    error is ServerError ->
                        "Service unavailable. Please try again later."

                    error is ParseError ->
                        "Unexpected response. Please try again later."

                    error is AuthFailureError ->
                        "Authentication failed. Please log in again."

                    else ->
                        "Something went wrong. Please try again."
                }
                // Network failures also clear isSuccess, so an earlier success cannot remain
                // visible.
                _sendApplicationIdUiState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = false,
                        message = errorMessage,
                        error = errorMessage
                    )
                }
                AppUtils2.log(TAG, "Network error: ${error.message}")
            }

            val stringRequest = object : StringRequest(
                Method.POST,
                "https://rider.example/Rider/Rider.aspx",
                listener,
                errorListener
            ) {
                override fun getParams(): Map<String, String> {
                    return AppUtils2.getParams(activity, "SIMPLE", base64Request)
                }
            }

            // Sends the request. The state stays loading until the listener or the errorListener
            // above runs.
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Builds a new instance with every field set explicitly rather than copying, so nothing from
     * the last report survives.
     */
    fun resetSendApplicationIdState() {
        _sendApplicationIdUiState.update { current ->
            SendApplicationId(isLoading = false, message = null, isSuccess = false, error = null)
        }
    }

    /**
     * Requests the applications for a FromDate to ToDate window that ends today and starts two
     * months earlier, and replaces the whole list in uiState on success.
     */
    fun getCharterApplications(activity: Activity?) {
        val appPreferences = AppPreferences(activity)
        val queryJSONObject = JSONObject()

        viewModelScope.launch {
            // Clears only error; the current applications stay visible while the refresh runs.
            _uiState.update { it.copy(isLoading = true, error = null) }

            // Prepare current date and 2 months ago
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

            // LocalDate.now uses the device's default time zone. minusMonths clamps the day when
            // the earlier month is shorter, so the 31st maps to that month's last day.
            val toDate = LocalDate.now()
            val fromDate = toDate.minusMonths(2)

            try {
                queryJSONObject.put("FormID", "CharterListApplications")
                queryJSONObject.put("FromDate", fromDate.format(formatter))
                queryJSONObject.put("ToDate", toDate.format(formatter))

                AppUtils2.addCommonTags(queryJSONObject, appPreferences)
                AppUtils2.log(TAG, "List request : $queryJSONObject")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message
                    )
                }
                return@launch
            }

            // The dates are formatted into the JSON before this encoding, so each call carries the
            // window computed at that moment.
            val base64Request = AppUtils2.getBase64(queryJSONObject.toString())

            val listener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Response: $response")
                val decoded = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                AppUtils2.log(TAG, "Decoded: $decoded")

                // Null or empty output from the two decode steps goes to the else branch, which
                // sets "Empty response".
                if (!decoded.isNullOrEmpty()) {
                    try {
                        val gson = GsonBuilder().create()
                        val jsonObject = JsonParser.parseString(decoded).asJsonObject

                        val status = jsonObject.get("Status")?.asString ?: "999"
                        val message = jsonObject.get("Message")?.asString

                        // On success Applications is required. If it is absent, getAsJsonArray
                        // returns null, the conversion throws, and the catch sets error while
                        // leaving the previous list in place.
                        if (status == "000") {
                            val applicationsJson = jsonObject.getAsJsonArray("Applications")
                            val applicationsArray = gson.fromJson(
                                applicationsJson,
                                Array<CharterApplication>::class.java
                            )
                            val applicationsList = applicationsArray.toList()

                            // Success replaces the list wholesale; an empty Applications array
                            // gives an empty list, not an error.
                            _uiState.update {
                                it.copy(isLoading = false, applications = applicationsList, error = null)
                            }
                        } else {
                            // Failure paths only set error and keep the existing applications, so
                            // a failed refresh leaves the last loaded list on screen.
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    error = message ?: "Unknown error"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = e.message
                            )
                        }
                        AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                    }
                } else {
                    _uiState.update { it.copy(isLoading = false, error = "Empty response") }
                    AppUtils2.log(TAG, "Empty response")
                }
            }

            // Same ordered mapping as sendApplicationId; the first matching type decides the
            // message.
            val errorListener = Response.ErrorListener { error ->
                val errorMessage = when {
                    error is NetworkError || error is NoConnectionError ->
                        "Cannot connect to the internet. Please check your connection."

                    error is TimeoutError ->
                        "Connection timed out. Please check your internet."

                    error is ServerError ->
                        "Service unavailable. Please try again later."

                    error is ParseError ->
                        "Unexpected response. Please try again later."

                    error is AuthFailureError ->
                        "Authentication failed. Please log in again."

                    else ->
                        "Something went wrong. Please try again."
                }
                _uiState.update { it.copy(isLoading = false, error = errorMessage) }
                AppUtils2.log(TAG, "Network error: ${error.message}")
            }

            val stringRequest = object : StringRequest(
                Method.POST,
                "https://rider.example/Rider/Rider.aspx",
                listener,
                errorListener
            ) {
                override fun getParams(): Map<String, String> {
                    return AppUtils2.getParams(activity, "SIMPLE", base64Request)
                }
            }

            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Fetches the available payment modes and wallets with FormID CharterGetPaymentModes into
     * paymentOptionsUiState. Apart from FormID, the request carries only the common tags.
     */
    fun getPaymentOptions(activity: Activity?) {
        val appPreferences = AppPreferences(activity)
        val queryJSONObject = JSONObject()

        viewModelScope.launch {
            // Sets loading and clears error without touching the previous wallets and modes.
            _paymentOptionsUiState.update { it.copy(isLoading = true, error = null) }

            try {
                queryJSONObject.put("FormID", "CharterGetPaymentModes")
                AppUtils2.addCommonTags(queryJSONObject, appPreferences)
                AppUtils2.log(TAG, "Request: $queryJSONObject")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _paymentOptionsUiState.update {
                    it.copy(isLoading = false, error = e.message)
                }
                return@launch
            }

            val base64Request = AppUtils2.getBase64(queryJSONObject.toString())

            val listener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Response: $response")
                // Decodes in two stages like the other calls; only the final result is checked for
                // empty.
                val daesDecrypted = AppPreferences.daes(response)
                val decodedJson = AppUtils2.base64Decrypt(daesDecrypted)
                AppUtils2.log(TAG, "Decoded: $decodedJson")

                if (!decodedJson.isNullOrEmpty()) {
                    try {
                        val gson = GsonBuilder().create()
                        val jsonObject = JsonParser.parseString(decodedJson).asJsonObject

                        // A missing Status becomes "999" and goes to the failure branch, which
                        // reads Message only there.
                        val status = jsonObject.get("Status")?.asString ?: "999"

                        if (status == "000") {
                            // --- Parse Wallets ---
                            val walletsArray = jsonObject.getAsJsonArray("Wallets")
                            // Wallets is required: if it is missing, Gson returns null for the
                            // null array, toList throws, and the catch reports the error.
                            val walletsList = gson.fromJson(
                                walletsArray,
                                Array<CharterWallet>::class.java
                            ).toList()

                            // --- Parse PaymentModes ---
                            val paymentModes = if (jsonObject.has("PaymentModes")) {
                                // PaymentModes is optional. If the key is absent, the modes become
                                // an empty list instead of an error.
                                val modesArray = jsonObject.getAsJsonArray("PaymentModes")
                                gson.fromJson(modesArray, Array<String>::class.java).toList()
                            } else {
                                emptyList()
                            }

                            // Update state on success
                            _paymentOptionsUiState.update {
                                // Both lists are written in one update, so observers never see
                                // wallets from one reply together with modes from another.
                                it.copy(
                                    isLoading = false,
                                    error = null,
                                    paymentModes = paymentModes,
                                    wallets = walletsList
                                )
                            }
                        } else {
                            // Update state on API error
                            val message = jsonObject.get("Message")?.asString
                            // API rejection keeps the previously loaded wallets and modes and sets
                            // only error.
                            _paymentOptionsUiState.update {
                                it.copy(
                                    isLoading = false,
                                    error = message ?: "An unknown error occurred"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Update state on parsing error
                        _paymentOptionsUiState.update {
                            // Parse failures keep the earlier lists too, because the copy changes
                            // only isLoading and error.
                            it.copy(isLoading = false, error = e.message)
                        }
                        AppUtils2.log(TAG, "Error parsing response: ${e.message}")
                    }
                } else {
                    // Update state on empty response
                    _paymentOptionsUiState.update {
                        it.copy(isLoading = false, error = "Empty response")
                    }
                    AppUtils2.log(TAG, "Empty response")
                }
            }

            // Same ordered error mapping as the other list calls.
            val errorListener = Response.ErrorListener { error ->
                val errorMessage = when {
                    error is NetworkError || error is NoConnectionError ->
                        "Cannot connect to the internet. Please check your connection."

                    error is TimeoutError -> "Connection timed out. Please check your internet."
                    error is ServerError -> "Service unavailable. Please try again later."
                    error is ParseError -> "Unexpected response. Please try again later."
                    error is AuthFailureError -> "Authentication failed. Please log in again."
                    else -> "Something went wrong. Please try again."
                }
                // Update state on network error
                _paymentOptionsUiState.update {
                    it.copy(isLoading = false, error = errorMessage)
                }
                AppUtils2.log(TAG, "Network error: ${error.message}")
            }

            val stringRequest = object : StringRequest(
                Method.POST,
                "https://rider.example/Rider/Rider.aspx",
                listener,
                errorListener
            ) {
                override fun getParams(): Map<String, String> {
                    return AppUtils2.getParams(activity, "SIMPLE", base64Request)
                }
            }

            // Only sends. Both listeners write paymentOptionsUiState, and exactly one of them runs
            // per request.
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }


    // ───────────────────────────────────────────────
    // Payment API Call
    // ───────────────────────────────────────────────
    fun payForCharter(
        activity: Activity?,
        formID: String,
        amount: String,
        walletID: String,
        walletUniqueID: String,
        merchantCode: String,
        applicationID : String
    ) {
        // Pays for an application from the chosen wallet using the caller's formID. It always
        // publishes the parsed PaymentResponse, then on Status "000" chains into sendApplicationId
        // with the merchant reference from the reply. The outcome therefore shows in
        // paymentUiState first and then in sendApplicationIdUiState.
        val appPreferences = AppPreferences(activity)

        viewModelScope.launch {
            // Local tag for this flow; it shadows the class TAG.
            val TAG = "PayForCharter"

            // ── Update loading state ──────────────────────────────────
            _paymentUiState.value = PaymentUiState(isLoading = true)

            try {
                // ── Build request payload ─────────────────────────────
                val requestJsonObject = JSONObject()
                // MerchantTransactions nests its own CustomFields object and is attached to the
                // top-level request below.
                val merchantTransactionsObject = JSONObject()
                val customFieldsJsonObject = JSONObject()
                requestJsonObject.put("FormID", formID)
                requestJsonObject.put("PIN", "")

                // A fresh random UUID on each call keeps each ReferenceNumber distinct, so repeat
                // calls never reuse a reference.
                val trxRefNo = UUID.randomUUID().toString()
                val referenceNoHardcoded = "Test1-$trxRefNo"

                merchantTransactionsObject.put("MerchantID", merchantCode)
                // Uses verifiedPhoneNumber, whereas authenticateCard sends driverMobileNumber;
                // these are two separate preference values.
                merchantTransactionsObject.put("MobileNumber", appPreferences.verifiedPhoneNumber)
                merchantTransactionsObject.put("Amount", amount)
                merchantTransactionsObject.put("ReferenceNumber", referenceNoHardcoded)
                merchantTransactionsObject.put("WalletID", walletUniqueID)
                merchantTransactionsObject.put("QRData", "")
                merchantTransactionsObject.put("CustomFields", customFieldsJsonObject)
                merchantTransactionsObject.put("ApplicationID", applicationID)
                requestJsonObject.put("MerchantTransactions", merchantTransactionsObject)

                // Unlike the other calls, the tags are added through addCommonTagsWithUniqueID,
                // with a value obtained from AppUtils2.getUniqueID on every call.
                AppUtils2.addCommonTagsWithUniqueID(requestJsonObject, appPreferences, "", AppUtils2.getUniqueID())
                AppUtils2.log(TAG, "Request: $requestJsonObject")

                val base64Request = AppUtils2.getBase64(requestJsonObject.toString())

                // Any exception here, including JsonSyntaxException from Gson on a reply that is
                // not JSON, becomes an error state through the catch.
                val responseListener = Response.Listener<String> { response ->
                    try {
                        AppUtils2.log(TAG, "Encrypted: $response")
                        val decryptedStr = AppPreferences.daes(response)
                        AppUtils2.log(TAG, "Decrypted: $decryptedStr")
                        val base64Decrypted = AppUtils2.base64Decrypt(decryptedStr)
                        AppUtils2.log(TAG, "Base64: $base64Decrypted")

                        if (!base64Decrypted.isNullOrEmpty()) {
                            // Gson fills PaymentResponse from the reply. Fields missing from the
                            // JSON stay null, so a missing status fails the check below.
                            val resp = Gson().fromJson(base64Decrypted, PaymentResponse::class.java)
                            // ✅ Payment response received
                            _paymentUiState.value = PaymentUiState(
                                isLoading = false,
                                response = resp
                            )

                            // The reply was published above before this check, so the UI also sees
                            // failed payments through response. Only "000" starts
                            // sendApplicationId, which runs its own loading cycle.
                            if(resp.status =="000") {
                                // applicationID comes from this call's argument and merchantID
                                // reuses merchantCode; only status, message and merchantReference
                                // come from the reply.
                                val sendApplicationIdDto = SendApplicationIdRequest(
                                    status = resp.status,
                                    message = resp.message,
                                    merchantReference = resp.merchantReference,
                                    applicationID = applicationID,
                                    merchantID = merchantCode,
                                )
                                sendApplicationId(activity, sendApplicationIdDto)
                            }
                        } else {
                            // A null or empty decode clears response and sets error, because the
                            // state is rebuilt rather than copied.
                            _paymentUiState.value =
                                PaymentUiState(isLoading = false, error = "Empty server response")
                        }
                    } catch (e: Exception) {
                        // The message is prefixed with "Something went wrong:", unlike the fixed
                        // network messages below.
                        AppUtils2.log(TAG, e.message)
                        _paymentUiState.value =
                            PaymentUiState(
                                isLoading = false,
                                error = "Something went wrong: ${e.localizedMessage}"
                            )
                    }
                }

                // Type checks in when(error); AuthFailureError shares the connectivity message, as
                // in authenticateCard.
                val errorListener = Response.ErrorListener { error ->
                    val message = when (error) {
                        is NetworkError, is AuthFailureError, is NoConnectionError ->
                            "Cannot connect to Internet. Please check your connection!"

                        is ServerError -> "Server not found. Please try again later!"
                        is ParseError -> "Parsing error. Please try again later!"
                        is TimeoutError -> "Connection timed out. Please check your internet."
                        else -> "Unexpected error occurred."
                    }

                    AppUtils2.log(TAG, message)
                    // Rebuilding the state drops any earlier response, so a network failure never
                    // leaves an old payment result showing.
                    _paymentUiState.value = PaymentUiState(isLoading = false, error = message)
                }

                // ── Build and send the network request ─────────────────
                val stringRequest = object : StringRequest(
                    Method.POST,
                    "https://rider.example/Rider/Rider.aspx",
                    responseListener,
                    errorListener
                ) {
                    override fun getParams(): MutableMap<String, String> =
                        AppUtils2.getParams(activity, "JSONDATA", base64Request)
                }

                // Only enqueues the request; its outcome reaches paymentUiState later through the
                // listeners above.
                AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)

            } catch (e: Exception) {
                // Covers failures while building, encoding or sending, before any reply exists.
                AppUtils2.log(TAG, "Exception: ${e.message}")
                _paymentUiState.value =
                    PaymentUiState(
                        isLoading = false,
                        error = "Something went wrong: ${e.localizedMessage}"
                    )
            }
        }
    }

    /**
     * Cancels one application with FormID CharterCancelApplication. On success it removes that
     * application from uiState, so the list updates without calling getCharterApplications again.
     */
    fun cancelApplication(
        activity: Activity?,
        applicationId: String
    ) {
        val appPreferences = AppPreferences(activity)
        val requestJsonObject = JSONObject()
        viewModelScope.launch {

            // Clears error so a retry starts clean; any response from an earlier success is kept
            // until resetCancelState.
            _cancelApplicationUiState.update { it.copy(isLoading = true, error = null) }

            try {
                requestJsonObject.put("FormID", "CharterCancelApplication")
                requestJsonObject.put("ApplicationID", applicationId)

                AppUtils2.addCommonTags(requestJsonObject, appPreferences)

                AppUtils2.log(TAG, "Cancel Request: $requestJsonObject")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building JSON: ${e.message}")
                _cancelApplicationUiState.update {
                    it.copy(isLoading = false, error = e.message)
                }
                return@launch
            }

            // Encoded only after the try succeeds, so a failed build never reaches the network.
            val base64Request = AppUtils2.getBase64(requestJsonObject.toString())

            val listener = Response.Listener<String> { response ->
                AppUtils2.log(TAG, "Encrypted response: $response")

                // Two-stage decode; only the final text is checked for empty.
                val decrypted = AppPreferences.daes(response)
                val decodedJson = AppUtils2.base64Decrypt(decrypted)
                AppUtils2.log(TAG, "Decrypted response: $decodedJson")


                if (!decodedJson.isNullOrEmpty()) {
                    try {
                        val gson = GsonBuilder().create()
                        // Parsed straight into CancelApplicationResponse with Gson, without going
                        // through JsonParser.
                        val cancelResponse = gson.fromJson(decodedJson, CancelApplicationResponse::class.java)

                        // On "000" the entry is removed from uiState before the cancel state
                        // updates, so a list observer already lacks it when the success response
                        // appears. The filter removes every entry with that id and leaves the list
                        // unchanged if none match.
                        if (cancelResponse.status == "000") {
                            // ✅ Remove cancelled application from local state
                            _uiState.update { current ->
                                val updatedList = current.applications.filterNot {
                                    it.applicationId == applicationId
                                }
                                current.copy(applications = updatedList)
                            }

                            _cancelApplicationUiState.update {
                                it.copy(
                                    isLoading = false,
                                    error = null,
                                    response = cancelResponse
                                )
                            }

                        } else {
                            // ❌ API rejected cancellation
                            _cancelApplicationUiState.update {
                                // The error text falls back in order: Message null and Error
                                // "Already paid" give "Already paid"; both null give "An error
                                // occurred".
                                it.copy(
                                    isLoading = false,
                                    error = cancelResponse.message ?: cancelResponse.error ?: "An error occurred"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Parse failure leaves the applications list untouched, because only the
                        // success branch filters it.
                        AppUtils2.log(TAG, "Error parsing cancel response: ${e.message}")
                        _cancelApplicationUiState.update {
                            it.copy(isLoading = false, error = e.message)
                        }
                    }
                } else {
                    // Null or empty decode output ends loading with a fixed message.
                    _cancelApplicationUiState.update {
                        it.copy(isLoading = false, error = "Empty response from server")
                    }
                }
            }

            // Same ordered mapping as the other calls; the first matching error type decides the
            // message.
            val errorListener = Response.ErrorListener { error ->
                val errorMessage = when {
                    error is NetworkError || error is NoConnectionError -> "Cannot connect to the internet. Please check your connection."

                    error is TimeoutError -> "Connection timed out. Please check your internet."
                    error is ServerError -> "Service unavailable. Please try again later."
                    error is ParseError -> "Unexpected response. Please try again later."
                    error is AuthFailureError -> "Authentication failed. Please log in again."
                    else -> "Something went wrong. Please try again."
                }

                AppUtils2.log(TAG, "Cancel network error: ${error.message}")
                _cancelApplicationUiState.update {
                    it.copy(isLoading = false, error = errorMessage)
                }
            }

            val stringRequest = object : StringRequest(
                Method.POST,
                "https://rider.example/Rider/Rider.aspx",
                listener,
                errorListener
            ) {
                override fun getParams(): MutableMap<String, String> {
                    return AppUtils2.getParams(activity, "SIMPLE", base64Request)
                }
            }

            // Sends the request; only the listeners above end the loading state.
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    /**
     * Hands the wallet and amount to a new PaymentsBridge built on activity and passes its
     * PaymentCallback results unchanged to the two lambdas. No StateFlow here is touched, so the
     * caller must deliver the outcome to the UI.
     */
    fun startMpesaPayment(
        activity: Activity,
        wallet: WalletsModel,
        amount: Double,
        onPaymentSuccess: (String) -> Unit,
        onPaymentFailure: (String) -> Unit
    ) {
        AppUtils2.log("CharterApplicationsViewModel", "Starting M-Pesa payment: $activity")

        PaymentsBridge(activity).startPaymentFlow(
            wallet = wallet,
            amount = amount,
            object : PaymentCallback {
                // Passes the transaction reference through unchanged.
                override fun onSuccess(transactionRef: String) {
                    onPaymentSuccess(transactionRef)
                }

                // Passes the bridge's error text through unchanged.
                override fun onFailure(error: String) {
                    onPaymentFailure(error)
                }
            }
        )
    }


    /**
     * A plain var, not a StateFlow, so changing it notifies no one. It lives as long as the
     * ViewModel, so it survives configuration changes that recreate the screen.
     */
    var deepLinkConsumed = false
    private var runningJob: Job? = null

    /**
     * Applies the same filter as a successful cancel, for callers that already know an application
     * is gone. An id that is not in the list leaves the contents unchanged.
     */
    fun removeApplicationLocally(applicationId: String) {
        _uiState.update { current ->
            val updatedList = current.applications.filterNot { it.applicationId == applicationId }
            current.copy(applications = updatedList)
        }
    }

    /**
     * Copies rather than rebuilds, so any other fields of CancelApplicationUiState keep their
     * values while loading, error and response are cleared.
     */
    fun resetCancelState() {
        _cancelApplicationUiState.update {
            it.copy(isLoading = false, error = null, response = null)
        }
    }

    /**
     * Builds a new instance with loading, error and response all cleared, so the previous payment
     * result cannot reappear.
     */
    fun resetPaymentState() {
        _paymentUiState.update { current ->
            PaymentUiState(isLoading = false, error = null, response = null)
        }
    }

}
