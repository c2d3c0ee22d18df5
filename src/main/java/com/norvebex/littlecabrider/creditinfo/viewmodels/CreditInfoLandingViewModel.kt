/*
 * Runs four server calls for a credit-info flow: listing products, getting a product's amount,
 * paying a merchant and requesting a product, each publishing its outcome through its own LiveData
 * pair. Every method builds a JSONObject body, turns its string into base64 with
 * AppUtils2.getBase64, and posts it with Volley through AppUtils2.callServer, the encoded body
 * going out through AppUtils2.getParams. On a reply, the text goes through AppPreferences.daes and
 * then AppUtils2.base64Decrypt, is parsed with Gson, and is wrapped in a ServiceResponseModel set
 * on the matching MutableLiveData. Empty or unparseable replies post a fallback model with null
 * data instead, while a Volley error posts nothing and finishes the calling Activity. Each call
 * reassigns the shared preference field from the Activity it is given.
 */
package com.norvebex.littlecabrider.creditinfo.viewmodels

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.norvebex.littlecabrider.creditinfo.models.CreditInfoAmountResponse
import com.norvebex.littlecabrider.creditinfo.models.CreditInfoPaymentResponse
import com.norvebex.littlecabrider.creditinfo.models.CreditInfoProductResponse
import com.norvebex.littlecabrider.creditinfo.models.CreditInfoPurchaseProductResponse
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.models.ServiceResponseModel
import com.google.gson.GsonBuilder
import org.json.JSONObject
import java.util.UUID

/**
 * Apart from preference, no request state is kept between calls; results live in the LiveData
 * fields, so an observer that attaches after a reply still receives the latest value.
 */
class CreditInfoLandingViewModel : ViewModel() {
    /**
     * Reassigned at the start of every public method from the Activity passed in, before
     * addCommonTags or verifiedPhoneNumber reads it; the listeners never read it.
     */
    private lateinit var preference: AppPreferences
    /**
     * Log tag used by every AppUtils2.log call in this class.
     */
    val tag = "CreditInfoLandingViewModel"

    /**
     * Written only inside getProducts' success listener, on both the parsed and the fallback
     * paths.
     */
    val _productsResponse: MutableLiveData<ServiceResponseModel<Array<CreditInfoProductResponse>>> =
        MutableLiveData()
    /**
     * Carries the whole product array, with status and message copied from its first element.
     */
    val productsResponse: LiveData<ServiceResponseModel<Array<CreditInfoProductResponse>>> =
        _productsResponse
    /**
     * Written from getProductAmount's listener and holds only the first element of the parsed
     * array.
     */
    val _productAmountResponse: MutableLiveData<ServiceResponseModel<CreditInfoAmountResponse>> =
        MutableLiveData()
    val productAmountResponse: LiveData<ServiceResponseModel<CreditInfoAmountResponse>> =
        _productAmountResponse
    /**
     * Written from payMerchant's listener, which parses a single object rather than an array.
     */
    val _payMerchantResponse: MutableLiveData<ServiceResponseModel<CreditInfoPaymentResponse>> =
        MutableLiveData()
    val payMerchantResponse: LiveData<ServiceResponseModel<CreditInfoPaymentResponse>> =
        _payMerchantResponse

    /**
     * Written from requestProduct's listener; as in payMerchant, the reply is one JSON object.
     */
    val _purchaseProductResponse: MutableLiveData<ServiceResponseModel<CreditInfoPurchaseProductResponse>> =
        MutableLiveData()
    val purchaseProductResponse: LiveData<ServiceResponseModel<CreditInfoPurchaseProductResponse>> =
        _purchaseProductResponse

    /**
     * Sends only FormID plus the common tags. Example: a reply array of three products yields a
     * model whose status and message come from element 0 and whose data holds all three.
     */
    fun getProducts(activity: Activity, formID:String) {
        preference = AppPreferences(activity)
        val jsonObject = JSONObject()
        // A failure here is only logged; the request is still sent with whatever fields were put
        // before it.
        try {
            jsonObject.put("FormID", formID)
            AppUtils2.addCommonTags(jsonObject, preference)
            AppUtils2.log(tag, "Call : $jsonObject")
        } catch (e: Exception) {
            AppUtils2.log(tag, e.message)
        }
        // Encoded once, before the request is built, and captured by the getParams override below.
        val base64 = AppUtils2.getBase64(jsonObject.toString())

        // The raw reply passes through daes and then base64Decrypt before Gson sees it; an empty
        // result skips parsing and posts the fallback model.
        val listener = Response.Listener<String> { response ->
            val dec = AppPreferences.daes(response)
            AppUtils2.log(tag, "Dec: $dec")
            val base64String = AppUtils2.base64Decrypt(dec)
            AppUtils2.log(tag, "Base64: $base64String")
            if (base64String.isNotEmpty()) {
                val gson = GsonBuilder().create()
                try {
                    // An empty array makes responseData[0] throw, which lands in the catch below
                    // and posts the fallback instead of crashing.
                    val responseData =
                        gson.fromJson(base64String, Array<CreditInfoProductResponse>::class.java)
                    val responseModel2 = ServiceResponseModel(
                        responseData[0].status,
                        responseData[0].message,
                        responseData
                    )
                    _productsResponse.value = responseModel2
                } catch (e: Exception) {
                    AppUtils2.log(tag, e.message)
                    val responseModel2 = ServiceResponseModel<Array<CreditInfoProductResponse>>(
                        "091",
                        "Something went wrong",
                        null
                    )
                    _productsResponse.value = responseModel2
                }
            } else {
                val responseModel2 = ServiceResponseModel<Array<CreditInfoProductResponse>>(
                    "091",
                    "Something went wrong",
                    null
                )
                _productsResponse.value = responseModel2
            }
        }

        // No LiveData value is posted on failure, so observers see nothing. In Volley
        // NoConnectionError extends NetworkError and is matched by the first branch;
        // AuthFailureError gets the same text, and any unlisted error type produces an empty
        // toast.
        val errorListener = Response.ErrorListener { error ->
            // Shows a message for the failed request and closes the screen
            val message: String = when (error) {
                is NetworkError -> {
                    "Cannot connect to Internet. Please check your connection!"
                }
                is ServerError -> {
                    "The server could not be found. Please try again after some time!!"
                }
                is ParseError -> {
                    "Parsing error! Please try again after some time!!"
                }
                is AuthFailureError, is NoConnectionError -> {
                    "Cannot connect to Internet. Please check your connection!"
                }
                is TimeoutError -> {
                    "Connection TimeOut! Please check your internet connection."
                }
                else -> ""
            }
            AppUtils2.showToast(activity, message)
            activity.finish()
        }

        // An anonymous StringRequest subclass is needed to override getParams, which Volley uses
        // to form-encode the POST body; the label EXTERNALAPI and the encoded JSON are handed to
        // AppUtils2.getParams.
        val stringRequest =
            object : StringRequest(
                Request.Method.POST,
                "https://api.example/app/Service.aspx",
                listener,
                errorListener
            ) {
                override fun getParams(): Map<String, String> {
                    return AppUtils2.getParams(activity, "EXTERNALAPI", base64)
                }
            }

        // Uses the medium timeout constant; results arrive only through the two listeners above.
        AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
    }

    /**
     * Asks for the amount of one product for the given identity, nesting the customer fields under
     * GetAmount. A fresh UUID goes into uniqueID on every call, so two calls with identical inputs
     * still send different bodies.
     */
    fun getProductAmount(
        activity: Activity,
        documentType: String,
        idNumber: String,
        userName: String,
        productID: String,
        formID:String
    ) {
        preference = AppPreferences(activity)
        val jsonObject = JSONObject()
        val subObject = JSONObject()
        try {
            jsonObject.put("FormID", formID)
            AppUtils2.addCommonTags(jsonObject, preference)
            subObject.put("identificationType", documentType)
            subObject.put("idNumber", idNumber)
            subObject.put("name", userName)
            subObject.put("productId", productID)
            // Taken from the preference just built from this Activity, not from a parameter.
            subObject.put("phoneNumber", preference.verifiedPhoneNumber)
            subObject.put("uniqueID", UUID.randomUUID().toString())
            jsonObject.put("GetAmount", subObject)
            AppUtils2.log(tag, "Call : $jsonObject")
        } catch (e: Exception) {
            AppUtils2.log(tag, e.message)
        }
        val base64 = AppUtils2.getBase64(jsonObject.toString())

        // The reply is parsed as an array, but only element 0 is published; in a two-element reply
        // the second is dropped.
        val listener = Response.Listener<String> { response ->
            val dec = AppPreferences.daes(response)
            AppUtils2.log(tag, "Dec: $dec")
            val base64String = AppUtils2.base64Decrypt(dec)
            AppUtils2.log(tag, "Base64: $base64String")
            if (base64String.isNotEmpty()) {
                val gson = GsonBuilder().create()
                try {
                    val responseData =
                        gson.fromJson(base64String, Array<CreditInfoAmountResponse>::class.java)
                    val responseModel2 = ServiceResponseModel(
                        responseData[0].status,
                        responseData[0].message,
                        responseData[0]
                    )
                    _productAmountResponse.value = responseModel2
                } catch (e: Exception) {
                    AppUtils2.log(tag, e.message)
                    val responseModel2 = ServiceResponseModel<CreditInfoAmountResponse>(
                        "091",
                        "Something went wrong",
                        null
                    )
                    _productAmountResponse.value = responseModel2
                }
            } else {
                val responseModel2 = ServiceResponseModel<CreditInfoAmountResponse>(
                    "091",
                    "Something went wrong",
                    null
                )
                _productAmountResponse.value = responseModel2
            }
        }

        // Same error mapping as getProducts; a failed amount lookup closes the screen without
        // updating productAmountResponse.
        val errorListener = Response.ErrorListener { error ->
            // Shows a message for the failed request and closes the screen
            val message: String = when (error) {
                is NetworkError -> {
                    "Cannot connect to Internet. Please check your connection!"
                }
                is ServerError -> {
                    "The server could not be found. Please try again after some time!!"
                }
                is ParseError -> {
                    "Parsing error! Please try again after some time!!"
                }
                is AuthFailureError, is NoConnectionError -> {
                    "Cannot connect to Internet. Please check your connection!"
                }
                is TimeoutError -> {
                    "Connection TimeOut! Please check your internet connection."
                }
                else -> ""
            }
            AppUtils2.showToast(activity, message)
            activity.finish()
        }

        // Sent with the same EXTERNALAPI label as getProducts.
        val stringRequest =
            object : StringRequest(
                Request.Method.POST,
                "https://api.example/app/Service.aspx",
                listener,
                errorListener
            ) {
                override fun getParams(): Map<String, String> {
                    return AppUtils2.getParams(activity, "EXTERNALAPI", base64)
                }
            }

        AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
    }

    /**
     * Builds a merchant payment under MerchantTransactions and sends it with the JSONDATA label
     * instead of EXTERNALAPI. The wallet is identified by pickedWalletUniqueID, and the common
     * tags come from addCommonTagsWithUniqueID with an ID from AppUtils2.getUniqueID.
     */
    fun payMerchant(
        activity: Activity,
        merchantCode: String,
        productAmount: String,
        pickedWalletID: String,
        pickedWalletUniqueID: String,
        transactionRef: String,
        formID: String
    ) {
        preference = AppPreferences(activity)
        val jsonObject = JSONObject()
        val subObject = JSONObject()
        // Left without fields and attached as the CustomFields object.
        val qrObject = JSONObject()

        try {
            jsonObject.put("FormID", formID)
            jsonObject.put("PIN", "")
            subObject.put("MerchantID", merchantCode)
            subObject.put("MobileNumber", preference.verifiedPhoneNumber)
            // Sent as the string given, whereas requestProduct converts its amount to an integer
            // first.
            subObject.put("Amount", productAmount)
            subObject.put("ReferenceNumber", transactionRef)
            subObject.put("WalletID", pickedWalletUniqueID)
            subObject.put("QRData", "")
            subObject.put("CustomFields", qrObject)
            jsonObject.put("MerchantTransactions", subObject)
            // Runs after MerchantTransactions is attached and, unlike the other three methods,
            // uses the variant that takes a generated unique ID.
            AppUtils2.addCommonTagsWithUniqueID(jsonObject, preference, "", AppUtils2.getUniqueID())

            AppUtils2.log(tag, "Call : $jsonObject")
        } catch (e: Exception) {
            AppUtils2.log(tag, e.message)
        }
        val base64 = AppUtils2.getBase64(jsonObject.toString())

        // Also logs the raw reply before processing; status and message are read straight from the
        // single parsed object.
        val listener = Response.Listener<String> { response ->
            AppUtils2.log(tag, "Enc: $response")
            val dec = AppPreferences.daes(response)
            AppUtils2.log(tag, "Dec: $dec")
            val base64String = AppUtils2.base64Decrypt(dec)
            AppUtils2.log(tag, "Base64: $base64String")
            if (base64String.isNotEmpty()) {
                val gson = GsonBuilder().create()
                try {
                    val responseData =
                        gson.fromJson(base64String, CreditInfoPaymentResponse::class.java)
                    val responseModel2 = ServiceResponseModel(
                        responseData.status,
                        responseData.message,
                        responseData
                    )
                    _payMerchantResponse.value = responseModel2
                } catch (e: Exception) {
                    AppUtils2.log(tag, e.message)
                    val responseModel2 = ServiceResponseModel<CreditInfoPaymentResponse>(
                        "091",
                        "Something went wrong",
                        null
                    )
                    _payMerchantResponse.value = responseModel2
                }
            } else {
                val responseModel2 = ServiceResponseModel<CreditInfoPaymentResponse>(
                    "091",
                    "Something went wrong",
                    null
                )
                _payMerchantResponse.value = responseModel2
            }
        }

        // Same mapping as the other calls; a failed payment finishes the Activity and leaves
        // payMerchantResponse unchanged.
        val errorListener = Response.ErrorListener { error ->
            // Shows a message for the failed request and closes the screen
            val message: String = when (error) {
                is NetworkError -> {
                    "Cannot connect to Internet. Please check your connection!"
                }
                is ServerError -> {
                    "The server could not be found. Please try again after some time!!"
                }
                is ParseError -> {
                    "Parsing error! Please try again after some time!!"
                }
                is AuthFailureError, is NoConnectionError -> {
                    "Cannot connect to Internet. Please check your connection!"
                }
                is TimeoutError -> {
                    "Connection TimeOut! Please check your internet connection."
                }
                else -> ""
            }
            AppUtils2.showToast(activity, message)
            activity.finish()
        }

        val stringRequest =
            object : StringRequest(
                Request.Method.POST,
                "https://api.example/app/Service.aspx",
                listener,
                errorListener
            ) {
                // The JSONDATA label is the only difference in how this request is sent compared
                // with the other three.
                override fun getParams(): Map<String, String> {
                    return AppUtils2.getParams(activity, "JSONDATA", base64)
                }
            }

        AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
    }

    /**
     * Sends the product request with the wallet IDs placed both at the top level and inside
     * GetProductData, along with a fresh UUID in UniqueID.
     */
    fun requestProduct(
        activity: Activity,
        documentID: String,
        documentNumber: String,
        userName: String,
        productID: String,
        productAmount: String,
        transactionRef: String,
        pickedWalletID: String,
        pickedWalletUniqueID: String,
        formID: String
    ) {
        preference = AppPreferences(activity)
        val jsonObject = JSONObject()
        val subObject = JSONObject()
        try {
            jsonObject.put("FormID", formID)
            AppUtils2.addCommonTags(jsonObject, preference)
            jsonObject.put("WalletID", pickedWalletID)
            jsonObject.put("WalletUniqueID", pickedWalletUniqueID)
            subObject.put("IdentificationType", documentID)
            subObject.put("IdNumber", documentNumber)
            subObject.put("Name", userName)
            subObject.put("ProductId", productID)
            subObject.put("PhoneNumber", preference.verifiedPhoneNumber)
            // toInt throws NumberFormatException for a value such as "150.50"; the catch only logs
            // it, so the request still goes out without PaymentAmount, MpesaRef, the nested wallet
            // fields, UniqueID or the GetProductData object.
            subObject.put("PaymentAmount", productAmount.toInt())
            subObject.put("MpesaRef", transactionRef)
            subObject.put("WalletID", pickedWalletID)
            subObject.put("WalletUniqueID", pickedWalletUniqueID)
            subObject.put("UniqueID", UUID.randomUUID().toString())
            jsonObject.put("GetProductData", subObject)
            AppUtils2.log(tag, "Call : $jsonObject")
        } catch (e: Exception) {
            AppUtils2.log(tag, e.message)
        }
        val base64 = AppUtils2.getBase64(jsonObject.toString())
        // Like payMerchant's listener, it expects a single object; the decoded body is logged once
        // more before parsing.
        val listener = Response.Listener<String> { response ->
            val dec = AppPreferences.daes(response)
            AppUtils2.log(tag, "Dec: $dec")
            val base64String = AppUtils2.base64Decrypt(dec)
            AppUtils2.log(tag, "Base64: $base64String")
            if (base64String.isNotEmpty()) {
                AppUtils2.log(tag, "Product Request Response : $base64String")
                val gson = GsonBuilder().create()
                try {
                    val responseData =
                        gson.fromJson(base64String, CreditInfoPurchaseProductResponse::class.java)
                    val responseModel2 = ServiceResponseModel(
                        responseData.status,
                        responseData.message,
                        responseData
                    )
                    _purchaseProductResponse.value = responseModel2
                } catch (e: Exception) {

                    val responseModel2 = ServiceResponseModel<CreditInfoPurchaseProductResponse>(
                        "091",
                        "Something went wrong",
                        null
                    )
                    _purchaseProductResponse.value = responseModel2
                }
            } else {
                val responseModel2 = ServiceResponseModel<CreditInfoPurchaseProductResponse>(
                    "091",
                    "Something went wrong",
                    null
                )
                _purchaseProductResponse.value = responseModel2
            }
        }

        // Same mapping again; a failed purchase request finishes the Activity and posts nothing to
        // purchaseProductResponse.
        val errorListener = Response.ErrorListener { error ->
            // Shows a message for the failed request and closes the screen
            val message: String = when (error) {
                is NetworkError -> {
                    "Cannot connect to Internet. Please check your connection!"
                }
                is ServerError -> {
                    "The server could not be found. Please try again after some time!!"
                }
                is ParseError -> {
                    "Parsing error! Please try again after some time!!"
                }
                is AuthFailureError, is NoConnectionError -> {
                    "Cannot connect to Internet. Please check your connection!"
                }
                is TimeoutError -> {
                    "Connection TimeOut! Please check your internet connection."
                }
                else -> ""
            }
            AppUtils2.showToast(activity, message)
            activity.finish()
        }

        val stringRequest =
            object : StringRequest(
                Request.Method.POST,
                "https://api.example/app/Service.aspx",
                listener,
                errorListener
            ) {
                // Uses the EXTERNALAPI label, as getProducts and getProductAmount do.
                override fun getParams(): Map<String, String> {
                    return AppUtils2.getParams(activity, "EXTERNALAPI", base64)
                }
            }

        // Sent with the same medium timeout as the other three calls.
        AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
    }
}
