/*
 * Builds a request for one page of car groups, sends it through AppUtils2 and publishes the parsed
 * result to observers through carGroupsResponse. fetchCarGroups assembles a JSON body, passes it
 * through AppUtils2.getBase64, and sends it as a POST StringRequest. A successful reply goes
 * through AppPreferences.daes and then AppUtils2.base64Decrypt before Gson parses it. A Volley
 * error only shows a toast and leaves the LiveData unchanged. The preference field is assigned
 * inside fetchCarGroups and read only there.
 */
package com.norvebex.littlecabrider.luxury_cars.viewmodels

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
import com.norvebex.littlecabrider.luxury_cars.models.CarGroup
import com.norvebex.littlecabrider.luxury_cars.models.CarGroupsResponse
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.models.ServiceResponseModel
import com.google.gson.GsonBuilder
import javax.inject.Inject
import org.json.JSONObject

class CarGroupsViewModel @Inject constructor() : ViewModel() {

    val tag = "CarGroupsViewModel"

    /**
     * Replaced with a new instance on every fetchCarGroups call before use, so the lateinit field
     * is never read unassigned.
     */
    private lateinit var preference: AppPreferences

    /**
     * Each completed reply, whether parsed or a fallback, replaces the value, so observers see
     * only the latest page's outcome.
     */
    val _carGroupsResponse = MutableLiveData<ServiceResponseModel<ArrayList<CarGroup>>>()
    val carGroupsResponse: LiveData<ServiceResponseModel<ArrayList<CarGroup>>> get() = _carGroupsResponse

    /**
     * pageNumber and formID are sent unchanged, and the result arrives later through
     * _carGroupsResponse rather than as a return value.
     */
    fun fetchCarGroups(activity: Activity, pageNumber: Int, formID: String) {
        preference = AppPreferences(activity)
        val json = JSONObject()
        try {
            json.put("FormID", formID)
            json.put("PageNumber", pageNumber)
            // The fixed location keys are put after the common tags, and JSONObject.put replaces
            // an existing key, so these three values win over any the helper sets.
            AppUtils2.addCommonTags(json, preference);
            json.put("RegisteredCountry", "TANZANIA")
            json.put("Country", "TANZANIA")
            json.put("City", "DARESSAALAM")
            AppUtils2.log(tag, "Call : $json")
        } catch (e: Exception) {
            AppUtils2.log(tag, e.message)
        }
        // Encoded once here and captured by getParams below, so the body matches the JSON built
        // above.
        val params = AppUtils2.getBase64(json.toString())
        val responseListener = com.android.volley.Response.Listener<String> { response ->
            val responseDecrypt = AppPreferences.daes(response)
            AppUtils2.log(tag, "Dec: $responseDecrypt")
            val responseDecode = AppUtils2.base64Decrypt(responseDecrypt)
            AppUtils2.log(tag, "Base64: $responseDecode")
            // An empty decoded string skips Gson and goes straight to the "091" fallback in the
            // else branch.
            if (responseDecode.isNotEmpty()) {
                val gson = GsonBuilder().create()
                try {
                    // The reply must be a single JSON object, and a malformed or mismatched body
                    // throws and falls into the catch below.
                    val carGroupsResponse = gson.fromJson(responseDecode, CarGroupsResponse::class.java)
                    AppUtils2.log(tag, carGroupsResponse.groups.toString())
                    val model = ServiceResponseModel(
                        carGroupsResponse.status, carGroupsResponse.message, carGroupsResponse.groups
                    )
                    _carGroupsResponse.value = model
                } catch (e: Exception) {
                    AppUtils2.log(tag, e.message)
                    // The same "091" fallback is used for a parse failure and for an empty reply,
                    // so observers cannot tell the two apart.
                    val model = ServiceResponseModel<ArrayList<CarGroup>>(
                        "091", "Something went wrong", null
                    )
                    _carGroupsResponse.value = model
                }
            } else {
                val model = ServiceResponseModel<ArrayList<CarGroup>>(
                    "091", "Something went wrong", null
                )
                _carGroupsResponse.value = model
            }
        }
        // Only these six error types produce a toast, any other VolleyError is ignored, and no
        // branch posts to the LiveData.
        val errorListener = Response.ErrorListener { error ->
            when (error) {
                is NetworkError -> {
                    AppUtils2.showToast(
                        activity, "Cannot connect to Internet. Please check your connection!"
                    )
                }

                is ServerError -> {
                    AppUtils2.showToast(
                        activity,
                        "The server could not be found. Please try again after some time!!"
                    )
                }

                is ParseError -> {
                    AppUtils2.showToast(
                        activity, "Parsing error! Please try again after some time!!"
                    )
                }

                is AuthFailureError -> {
                    AppUtils2.showToast(
                        activity, "Cannot connect to Internet. Please check your connection!"
                    )
                }

                is NoConnectionError -> {
                    AppUtils2.showToast(
                        activity, "Cannot connect to Internet. Please check your connection!"
                    )
                }

                is TimeoutError -> {
                    AppUtils2.showToast(
                        activity, "Connection TimeOut! Please check your internet connection."
                    )
                }
            }
        }
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST,
            "https://rider.example/Rider/Rider.aspx",
            responseListener,
            errorListener
        ) {
            // Volley calls this when it builds the form-encoded POST body, so params must already
            // hold the encoded JSON.
            override fun getParams(): Map<String, String> {
                return AppUtils2.getParams(activity, "EXTERNALAPI", params)
            }
        }
        // The request is queued with AppConstants2.TIMEOUT_MEDIUM, and a timeout arrives in the
        // TimeoutError branch above.
        AppUtils2.callServer(
            activity,
            stringRequest,
            AppConstants2.TIMEOUT_MEDIUM
        )
    }
}
