/*
 * Sends a staff task's new comment to the rider service and publishes the parsed reply as LiveData
 * for a screen to observe. updateTaskComment builds a JSON body from the form id and task details,
 * adds common tags from AppPreferences, Base64-encodes it and posts it through
 * AppUtils2.callServer. A successful reply goes through AppPreferences.daes and a Base64 decode,
 * then Gson reads it as a list of TaskCommentUpdateResponse whose first entry supplies the status
 * and message. Each outcome of the success listener, including empty or unparseable replies, ends
 * in a new value on taskCommentUpdateResponse, while Volley errors only show a toast.
 */
package com.norvebex.littlecabrider.stafftasklist.viewmodels

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.stafftasklist.models.TaskCommentUpdateResponse
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.models.ServiceResponseModel
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class StaffTaskLisViewModel: ViewModel() {
    private val tag = "StaffTaskLisViewModel"
    /**
     * Only this class sets values; observers get the read-only LiveData view below.
     */
    private val _taskCommentUpdateResponse = MutableLiveData<ServiceResponseModel<ArrayList<TaskCommentUpdateResponse>>>()
    val taskCommentUpdateResponse: LiveData<ServiceResponseModel<ArrayList<TaskCommentUpdateResponse>>> = _taskCommentUpdateResponse
    private lateinit var preference: AppPreferences

    // MARK: - Update Task Comment
    fun updateTaskComment(activity: Activity, taskCorporateId: String, taskUniqueId: String, newTaskComment: String, formId: String) {
        // Rebuilt from the given activity on every call, so the lateinit field is set before
        // addCommonTags reads it.
        preference = AppPreferences(activity)
        // Outer object carries FormID and the common tags; postData is nested inside it under
        // TaskDetails.
        val postObject = JSONObject()
        val postData = JSONObject()
        try {
            postObject.put("FormID", formId)
            postData.put("CorporateID", taskCorporateId)
            postData.put("UniqueID", taskUniqueId)
            postData.put("Comments", newTaskComment)
            postObject.put("TaskDetails", postData)

            AppUtils2.addCommonTags(postObject, preference)
        } catch (ex: Exception) {
            AppUtils2.log(tag, ex.message)
        }

        AppUtils2.log(tag, postObject.toString())
        // Captured once here and handed to getParams when Volley builds the POST body.
        val base64 = AppUtils2.getBase64(postObject.toString())
        AppUtils2.callServer(activity, object : StringRequest(Method.POST, "https://api.rider-service.example/Rider/Rider.aspx", Response.Listener { response ->
            val serverDecryptResponse = AppPreferences.daes(response)
            AppUtils2.log(tag, "Dec: $serverDecryptResponse")
            val base64Decrypt = AppUtils2.base64Decrypt(serverDecryptResponse)
            AppUtils2.log(tag, "Base64: $base64Decrypt")

            // An empty decoded string skips Gson and goes straight to the Empty response result.
            if(base64Decrypt.isNotEmpty()){
                val gsonBuilder = GsonBuilder()
                val gson = gsonBuilder.create()
                try {
                    val taskCommentUpdateResponse = gson.fromJson<ArrayList<TaskCommentUpdateResponse>>(
                        base64Decrypt, object : TypeToken<ArrayList<TaskCommentUpdateResponse>>() {}.type)
                    // The list's first entry supplies status and message; a reply of [] posts
                    // status 091 with Unknown error and the empty list.
                    val responseModel = ServiceResponseModel(taskCommentUpdateResponse.firstOrNull()?.status ?: "091", taskCommentUpdateResponse.firstOrNull()?.message ?: "Unknown error", taskCommentUpdateResponse)
                    _taskCommentUpdateResponse.value = responseModel
                }catch (ex: Exception){
                    AppUtils2.log(tag, ex.message)
                    // A parse failure still posts a value, so observers always hear back on this
                    // path.
                    val responseModel = ServiceResponseModel("091", "Something went wrong parsing response", arrayListOf<TaskCommentUpdateResponse>())
                    _taskCommentUpdateResponse.value = responseModel
                }
            }else{
                val responseModel = ServiceResponseModel("091", "Empty response", arrayListOf<TaskCommentUpdateResponse>())
                _taskCommentUpdateResponse.value = responseModel
            }

        }, Response.ErrorListener { error ->
            var message = ""
            if (error is NetworkError) {
                message = "Cannot connect to Internet. Please check your connection!"
            } else if (error is ServerError) {
                message = "The server could not be found. Please try again after some time!!"
            } else if (error is AuthFailureError) {
                message = "Cannot connect to Internet. Please check your connection!"
            } else if (error is ParseError) {
                message = "Parsing error! Please try again after some time!!"
            } else if (error is NoConnectionError) {
                message = "Cannot connect to Internet. Please check your connection!"
            } else if (error is TimeoutError) {
                message = "Connection TimeOut! Please check your internet connection."
            }
            AppUtils2.showToast(activity, message)
        }){
            override fun getParams(): MutableMap<String, String> {
                // The POST body is whatever map AppUtils2.getParams returns for SIMPLE and the
                // Base64 payload.
                return AppUtils2.getParams(activity, "SIMPLE", base64)
            }
        }, AppConstants2.TIMEOUT_MEDIUM)
    }
}
