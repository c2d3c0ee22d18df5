/*
 * Sends two kinds of request to the same POST endpoint, a charges quote for a car over a date
 * range and a booking, and publishes each parsed reply through its own LiveData pair. Both methods
 * follow one path: build a JSON body with the common tags and fixed location fields, Base64-encode
 * it, post it as the form parameters from AppUtils2.getParams, then pass the reply through
 * AppPreferences.daes and AppUtils2.base64Decrypt before Gson parses it. A blank or unparseable
 * reply becomes a ServiceResponseModel with code "091" and null data, while a Volley error only
 * raises a toast and leaves the LiveData unchanged.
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
import com.norvebex.littlecabrider.luxury_cars.models.BookingInfo
import com.norvebex.littlecabrider.luxury_cars.models.BookingResponse
import com.norvebex.littlecabrider.luxury_cars.models.ChargesResponse
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.models.ServiceResponseModel
import com.google.gson.GsonBuilder
import org.json.JSONObject
import java.util.UUID
import javax.inject.Inject

class BookingViewModel @Inject constructor() : ViewModel() {

    /**
     * Each request method rebuilds this from its activity at the start, so it is set before
     * addCommonTags and the booking fields read it; reading it before either method has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preference: AppPreferences
    val tag = "BookingViewModel"

    /**
     * Only getCharges' listener writes this; the UI observes chargesResponse, the read-only view
     * of the same object.
     */
    val _chargesResponse = MutableLiveData<ServiceResponseModel<BookingInfo>>()
    val chargesResponse: LiveData<ServiceResponseModel<BookingInfo>> get() = _chargesResponse


    /**
     * Only makeBooking's listener writes this; bookingResponse exposes it read-only.
     */
    val _bookingResponse = MutableLiveData<ServiceResponseModel<BookingResponse>>()
    val bookingResponse: LiveData<ServiceResponseModel<BookingResponse>> get() = _bookingResponse


    /**
     * Requests charges for carID between fromDate and toDate, passing the dates and ID through
     * exactly as given, with no formatting or checks. The result comes later on chargesResponse,
     * not as a return value.
     */
    fun getCharges(
        activity: Activity,
        carID: String,
        fromDate: String,
        toDate: String,
        formID: String
    ) {
        preference = AppPreferences(activity)
        val jsonObject = JSONObject()
        val getChargeData = JSONObject()

        // If any put throws, the exception is only logged and the request still goes out with the
        // fields added so far.
        try {
            jsonObject.put("FormID", formID)
            AppUtils2.addCommonTags(jsonObject, preference)

            // The location fields are fixed values, sent on every charges request whoever the user
            // is.
            jsonObject.put("RegisteredCountry", "TANZANIA")
            jsonObject.put("Country", "TANZANIA")
            jsonObject.put("City", "DARESSAALAM")


            getChargeData.put("FromDateTime", fromDate)
            getChargeData.put("ToDateTime", toDate)
            getChargeData.put("CarID", carID)

            // The charge details travel as a nested object under GetCharges, beside the top-level
            // tags.
            jsonObject.put("GetCharges", getChargeData)

            AppUtils2.log(tag, "Call : $jsonObject")

        } catch (e: Exception) {
            AppUtils2.log(tag, e.message)
        }

        // The whole body, nested object included, is Base64-encoded here and then captured by
        // getParams below.
        val data = AppUtils2.getBase64(jsonObject.toString())


        val requestData = object : StringRequest(
            Method.POST,
            "https://api.example/service.aspx",
            Response.Listener { response ->
                val dec = AppPreferences.daes(response)
                AppUtils2.log(tag, "Dec: ${dec}")

                // Order matters: daes runs on the raw reply first and base64Decrypt runs on its
                // output; an empty result counts as failure below.
                val base64 = AppUtils2.base64Decrypt(dec)
                AppUtils2.log(tag, "Base64: ${base64}")

                if (base64.isNotEmpty()) {

                    val gson = GsonBuilder().create()

                    try {
                        // The reply is parsed as a JSON array and only its first element is used.
                        // An empty array throws on charges[0] and lands in the catch, so observers
                        // see the "091" fallback.
                        val charges = gson.fromJson(base64, Array<ChargesResponse>::class.java)

                        AppUtils2.log(tag, "${charges[0].bookingInfo}")
                        val data1 = ServiceResponseModel(
                            charges[0].status,
                            charges[0].message,
                            charges[0].bookingInfo
                        )
                        // Status and message are copied unchanged, so a refusal from the server
                        // still arrives here with whatever BookingInfo Gson built.
                        _chargesResponse.value = data1

                    } catch (e: Exception) {
                        AppUtils2.log(tag, e.message)
                        // Parse failures and blank replies produce the same "091" result with null
                        // data, so observers cannot tell the two apart.
                        val data = ServiceResponseModel<BookingInfo>(
                            "091",
                            "Something went wrong",
                            null
                        )
                        _chargesResponse.value = data
                    }
                } else {
                    val data = ServiceResponseModel<BookingInfo>(
                        "091",
                        "Something went wrong",
                        null
                    )
                    _chargesResponse.value = data
                }

            },
            Response.ErrorListener { error ->
                if (error is NetworkError) {
                    // Errors only produce a toast. Neither LiveData is updated, so an observer
                    // waiting on chargesResponse gets no value, and a VolleyError of any type not
                    // listed here matches no branch and shows nothing.
                    AppUtils2.showToast(
                        activity,
                        "Cannot connect to Internet. Please check your connection!"
                    )
                } else if (error is ServerError) {
                    AppUtils2.showToast(
                        activity,
                        "The server could not be found. Please try again after some time!!"
                    )
                } else if (error is ParseError) {
                    AppUtils2.showToast(
                        activity,
                        "Parsing error! Please try again after some time!!"
                    )
                } else if (error is AuthFailureError) {
                    AppUtils2.showToast(
                        activity,
                        "Cannot connect to Internet. Please check your connection!"
                    )
                } else if (error is NoConnectionError) {
                    AppUtils2.showToast(
                        activity,
                        "Cannot connect to Internet. Please check your connection!"
                    )
                } else if (error is TimeoutError) {
                    AppUtils2.showToast(
                        activity,
                        "Connection TimeOut! Please check your internet connection."
                    )
                }
            }) {
            // Volley calls getParams to build the form-encoded POST body; the Base64 payload and
            // the "EXTERNALAPI" value are handed to AppUtils2.getParams, which returns the map.
            override fun getParams(): MutableMap<String, String> {
                return AppUtils2.getParams(
                    activity, "EXTERNALAPI", data
                )
            }
        }

        // The request is queued only now, once it is fully built, and the method returns before
        // any reply arrives.
        AppUtils2.callServer(activity, requestData, AppConstants2.TIMEOUT_MEDIUM)

    }


    /**
     * Books a car with a driver for the given period and price. amountToPay is sent as an integer
     * Price, and the rider's name and verified phone number come from preferences rather than from
     * parameters.
     */
    fun makeBooking(
        activity: Activity,
        startDate: String,
        endDate: String,
        carModel: String,
        carPlateNumber: String,
        amountToPay: Int,
        corporateID: String,
        formID: String
    ) {

        preference = AppPreferences(activity)
        val jsonObject = JSONObject()
        val bookingData = JSONObject()

        // One random UUID per call is written both at the top level and inside BookingData, so the
        // two copies always match; calling makeBooking twice sends two different IDs.
        val uuid = UUID.randomUUID()
        try {
            jsonObject.put("FormID", formID)
            AppUtils2.addCommonTags(jsonObject, preference)

            jsonObject.put("UniqueID", uuid.toString())
            jsonObject.put("RegisteredCountry", "TANZANIA")
            jsonObject.put("Country", "TANZANIA")
            jsonObject.put("City", "DARESSAALAM")
            // CorporateID is also sent at both levels, here and inside BookingData.
            jsonObject.put("CorporateID", corporateID)


            bookingData.put("UniqueID", uuid.toString())
            // Name is first and last name joined by a space; if either preference is null, the
            // string template inserts the text "null".
            bookingData.put("Name", "${preference.firstName} ${preference.lastName}")
            bookingData.put("Number", preference.verifiedPhoneNumber)
            bookingData.put("PNo", carPlateNumber)
            bookingData.put("Car", carModel)
            // Driver is always true, so this method cannot book a car without a driver.
            bookingData.put("Driver", true)
            bookingData.put("FromDateTime", startDate)
            bookingData.put("ToDateTime", endDate)
            bookingData.put("Price", amountToPay)
            bookingData.put("CorporateID", corporateID)
            bookingData.put("Company", "Example Company")

            jsonObject.put("BookingData", bookingData)
            AppUtils2.log(tag, "Call : $jsonObject")

        } catch (e: Exception) {
            AppUtils2.log(tag, e.message)
        }

        val data = AppUtils2.getBase64(jsonObject.toString())

        val requestData = object : StringRequest(Request.Method.POST,
            "https://api.example/service.aspx",
            Response.Listener { response ->
                val dec = AppPreferences.daes(response)
                AppUtils2.log(tag, "Dec: ${dec}")

                val base64 = AppUtils2.base64Decrypt(dec)
                AppUtils2.log(tag, "Base64: ${base64}")

                if (base64.isNotEmpty()) {

                    val gson = GsonBuilder().create()

                    try {

                        // Unlike the charges reply, this reply is parsed as a single object, not
                        // as an array.
                        val booking = gson.fromJson(base64, BookingResponse::class.java)

                        AppUtils2.log(tag, booking.toString())

                        // The whole BookingResponse becomes the data, so observers can read status
                        // and message from the wrapper or from the object. This local data shadows
                        // the outer Base64 payload only inside the listener.
                        val data = ServiceResponseModel(
                            booking.status,
                            booking.message,
                            booking
                        )
                        _bookingResponse.value = data

                    } catch (e: Exception) {
                        AppUtils2.log(tag, e.message)
                        // Gives the same "091" fallback as getCharges for a parse error or a blank
                        // reply.
                        val data = ServiceResponseModel<BookingResponse>(
                            "091",
                            "Something went wrong",
                            null
                        )
                        _bookingResponse.value = data
                    }
                } else {
                    val data = ServiceResponseModel<BookingResponse>(
                        "091",
                        "Something went wrong",
                        null
                    )
                    _bookingResponse.value = data
                }

            },
            Response.ErrorListener { error ->
                if (error is NetworkError) {
                    // As in getCharges, errors only toast, and nothing reaches bookingResponse
                    // observers after a failure.
                    AppUtils2.showToast(
                        activity,
                        "Cannot connect to Internet. Please check your connection!"
                    )
                } else if (error is ServerError) {
                    AppUtils2.showToast(
                        activity,
                        "The server could not be found. Please try again after some time!!"
                    )
                } else if (error is ParseError) {
                    AppUtils2.showToast(
                        activity,
                        "Parsing error! Please try again after some time!!"
                    )
                } else if (error is AuthFailureError) {
                    AppUtils2.showToast(
                        activity,
                        "Cannot connect to Internet. Please check your connection!"
                    )
                } else if (error is NoConnectionError) {
                    AppUtils2.showToast(
                        activity,
                        "Cannot connect to Internet. Please check your connection!"
                    )
                } else if (error is TimeoutError) {
                    AppUtils2.showToast(
                        activity,
                        "Connection TimeOut! Please check your internet connection."
                    )
                }
            }) {
            // This reads the outer Base64 payload, not the listener's local data.
            override fun getParams(): MutableMap<String, String> {
                return AppUtils2.getParams(
                    activity, "EXTERNALAPI", data
                )
            }
        }

        // Uses the same endpoint and timeout constant as the charges request.
        AppUtils2.callServer(activity, requestData, AppConstants2.TIMEOUT_MEDIUM)
    }

}
