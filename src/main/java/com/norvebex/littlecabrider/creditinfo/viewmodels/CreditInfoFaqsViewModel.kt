/*
 * Fetches FAQ entries for a given form from the rider endpoint and publishes them as a
 * ServiceResponseModel through LiveData. getFaqs builds a JSON payload, passes it through
 * AppUtils2.getBase64 and posts it through AppUtils2.callServer. A successful reply goes through
 * AppPreferences.daes and AppUtils2.base64Decrypt, is parsed by Gson into CreditInfoFaqsResponse,
 * and its status, message and faqs are published. An empty or unparseable reply publishes a fixed
 * "091" error model instead, while a Volley error only shows a toast and leaves the LiveData
 * untouched.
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
import com.norvebex.littlecabrider.creditinfo.models.CreditInfoFaqsResponse
import com.norvebex.littlecabrider.creditinfo.models.Faq
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.models.ServiceResponseModel
import com.google.gson.GsonBuilder

import org.json.JSONObject

class CreditInfoFaqsViewModel: ViewModel() {
    private lateinit var preference: AppPreferences
    val tag = "CreditInfoFaqsViewModel"
    /**
     * Each successful HTTP reply sets exactly one value here, either the parsed data or the error
     * model; observers read it through creditInfoFaqsResponse.
     */
    val _creditInfoFaqsResponse = MutableLiveData<ServiceResponseModel<ArrayList<Faq>>>()
    val creditInfoFaqsResponse: LiveData<ServiceResponseModel<ArrayList<Faq>>> = _creditInfoFaqsResponse

    fun getFaqs(activity: Activity, formID: String) {
        // Recreated from the given activity on every call; the field is read only inside this
        // method, so it is always set before use.
        preference = AppPreferences(activity)
        val payLoad = JSONObject()
        // If put or addCommonTags throws, the exception is only logged, and the keys added so far
        // are still encoded and sent.
        try {
            payLoad.put("FormID", formID)
            AppUtils2.addCommonTags(payLoad, preference)
            AppUtils2.log(tag, "Call: $payLoad")
        } catch (e: Exception) {
            AppUtils2.log(tag, e.message)
        }
        // Encoded once, before the request exists, and captured by getParams below, so the request
        // body cannot change after this point.
        val base64 = AppUtils2.getBase64(payLoad.toString())
        val request: StringRequest = object : StringRequest(
            Request.Method.POST,
            "https://api.example/Rider/Rider.aspx",
            Response.Listener { response ->
                val decoded = AppPreferences.daes(response)
                AppUtils2.log(tag, "Dec: $decoded")
                val base64decoded = AppUtils2.base64Decrypt(decoded)
                AppUtils2.log(tag, "Base64: $base64decoded")
                // An empty result skips parsing and goes straight to the error model.
                if (base64decoded.isNotEmpty()) {
                    val gson = GsonBuilder().create()
                    try {
                        // Gson returns null for a body that is the JSON literal null, and reading
                        // status from it then throws inside this try; malformed JSON also throws
                        // here, and both cases are caught below.
                        val creditInfoFaqsResponse =
                            gson.fromJson(
                                base64decoded,
                                CreditInfoFaqsResponse::class.java
                            )
                        // Status and message are copied exactly as the server sent them, so the
                        // observer must judge success from status.
                        val response = ServiceResponseModel<ArrayList<Faq>>(
                            creditInfoFaqsResponse.status,
                            creditInfoFaqsResponse.message,
                            creditInfoFaqsResponse.faqs
                        )
                        _creditInfoFaqsResponse.value = response
                    } catch (e: Exception) {
                        // The error is logged and the same "091" model as the empty-body branch is
                        // published, so observers cannot tell a parse failure from an empty reply.
                        AppUtils2.log(tag, e.message)
                        val errModel = ServiceResponseModel<ArrayList<Faq>>(
                            "091",
                            "Something went wrong",
                            null
                        )
                        _creditInfoFaqsResponse.value = errModel
                    }
                } else {
                    val errModel = ServiceResponseModel<ArrayList<Faq>>(
                        "091",
                        "Something went wrong",
                        null
                    )
                    _creditInfoFaqsResponse.value = errModel
                }
            },
            Response.ErrorListener { volleyError ->
                var message = ""
                // Checked top to bottom, so the first matching type picks the message;
                // NetworkError, NoConnectionError and AuthFailureError all share the same
                // connection text.
                if (volleyError is NetworkError) {
                    message =
                        "Cannot connect to Internet. Please check your connection!"
                } else if (volleyError is ServerError) {
                    message = "The server could not be found. Please try again after some time!!"
                } else if (volleyError is ParseError) {
                    message = "Parsing error! Please try again after some time!!"
                } else if (volleyError is NoConnectionError) {
                    message =
                        "Cannot connect to Internet. Please check your connection!"
                } else if (volleyError is AuthFailureError) {
                    message =
                        "Cannot connect to Internet. Please check your connection!"
                } else if (volleyError is TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection."
                }
                // A transport error only produces a toast on the activity and never sets the
                // LiveData, so observers receive nothing for this call.
                AppUtils2.showToast(activity,
                    message
                )
            }) {
            // Volley calls this while building the POST body, and the map returned by
            // AppUtils2.getParams becomes the form-encoded parameters.
            override fun getParams(): MutableMap<String, String> {
                return AppUtils2.getParams(activity,
                    "EXTERNALAPI", base64
                )
            }
        }
        // Nothing is sent until this point; the listeners and getParams capture activity, so it
        // stays referenced while the request is pending.
        AppUtils2.callServer(activity, request,
            AppConstants2.TIMEOUT_MEDIUM
        )
    }
}
