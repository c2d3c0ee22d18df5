/*
 * Fetches one page of cars for a given group and exposes the outcome to observers through
 * carsResponse. fetchCars nests the group ID and page number in a "GetCars" object inside a body
 * that also holds common tags and fixed location keys. The body is passed through
 * AppUtils2.getBase64 and sent as a POST StringRequest. The reply goes through AppPreferences.daes
 * and AppUtils2.base64Decrypt and is parsed as a JSON array, and only its first element is used.
 * Volley errors only show toasts and never reach the LiveData.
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
import com.norvebex.littlecabrider.luxury_cars.models.Car
import com.norvebex.littlecabrider.luxury_cars.models.CarsResponse
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.models.ServiceResponseModel
import com.google.gson.GsonBuilder
import javax.inject.Inject
import org.json.JSONObject

class CarsViewModel @Inject constructor() : ViewModel() {

    val tag = "CarsViewModel"

    /**
     * Assigned at the start of every fetchCars call and read only within it.
     */
    private lateinit var preference: AppPreferences

    /**
     * Holds the latest result, either the first array element's status, message and cars or the
     * "091" fallback.
     */
    val _carsResponse = MutableLiveData<ServiceResponseModel<ArrayList<Car>>>()
    val carsResponse: LiveData<ServiceResponseModel<ArrayList<Car>>> get() = _carsResponse

    /**
     * carID is sent under the key "GroupID" inside the nested object, while formID stays at the
     * top level of the body.
     */
    fun fetchCars(activity: Activity, pageNumber: Int, carID: String, formID: String) {
        preference = AppPreferences(activity)
        val json = JSONObject()
        // Nested body: for carID "7" and pageNumber 2 it becomes {"GroupID":"7","PageNumber":2}
        // under the "GetCars" key.
        val carsJSON = JSONObject()
        try {
            json.put("FormID", formID)
            // Location keys are put after the common tags, so JSONObject.put replaces any
            // same-named keys the helper may have set.
            AppUtils2.addCommonTags(json, preference);
            json.put("RegisteredCountry", "TANZANIA")
            json.put("Country", "TANZANIA")
            json.put("City", "DARESSAALAM")
            carsJSON.put("GroupID", carID)
            carsJSON.put("PageNumber", pageNumber)
            json.put("GetCars", carsJSON)
            AppUtils2.log(tag, "Call : $json")
        } catch (e: Exception) {
            AppUtils2.log(tag, e.message)
        }
        // Computed before the request exists and captured by getParams, so later changes to json
        // would not be sent.
        val params = AppUtils2.getBase64(json.toString())
        val responseListener = Response.Listener<String> { response ->
            val responseDecrypt = AppPreferences.daes(response)
            AppUtils2.log(tag, "Dec: $responseDecrypt")
            val responseDecode = AppUtils2.base64Decrypt(responseDecrypt)
            AppUtils2.log(tag, "Base64: $responseDecode")
            // An empty decoded reply bypasses parsing and publishes the "091" fallback.
            if (responseDecode.isNotEmpty()) {
                val gson = GsonBuilder().create()
                try {
                    // Unlike the groups call, the reply must be a JSON array. An empty array "[]"
                    // makes carsResponse[0] throw, and the catch publishes "091". For
                    // "[{...},{...}]" only the first element reaches observers.
                    val carsResponse = gson.fromJson(responseDecode, Array<CarsResponse>::class.java)
                    val model = ServiceResponseModel(
                        carsResponse[0].status, carsResponse[0].message, carsResponse[0].cars
                    )
                    _carsResponse.value = model
                } catch (e: Exception) {
                    // Catches both Gson parse errors and the out-of-range index from an empty
                    // array.
                    AppUtils2.log(tag, e.message)
                    val model = ServiceResponseModel<ArrayList<Car>>(
                        "091", "Something went wrong", null
                    )
                    _carsResponse.value = model
                }
            } else {
                val model = ServiceResponseModel<ArrayList<Car>>(
                    "091", "Something went wrong", null
                )
                _carsResponse.value = model
            }
        }
        // Toasts only for the six listed types, other errors are silent, and observers of
        // carsResponse receive nothing in any case.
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
            // Read by Volley while it builds the POST body and returns the map built by AppUtils2
            // from the captured params.
            override fun getParams(): Map<String, String> {
                return AppUtils2.getParams(activity, "EXTERNALAPI", params)
            }
        }
        // Sends the request with the medium timeout, and the reply reaches the listeners defined
        // above.
        AppUtils2.callServer(
            activity,
            stringRequest,
            AppConstants2.TIMEOUT_MEDIUM
        )
    }
}
