/*
 * Loads the scholar trips list from the server and exposes the result as a read-only state flow.
 * getMyScholarTrips builds a JSON request, Base64-encodes it and posts it with Volley through
 * AppUtils2.callServer. The listeners then decode the reply into a ScholarSchedulesResponse. Each
 * state change replaces the whole ScholarSchedulesUiState with a new instance instead of copying
 * the old one, so no loading, error or schedule field carries over. A call made while isLoading is
 * true returns at once, and clearState restores the defaults.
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
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarSchedulesResponse
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarSchedulesUiState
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

class ScholarSchedulesViewModel : ViewModel() {

    private val TAG = "ScholarSchedulesViewModel"

    /**
     * Only this class writes the flow; observers get the read-only view below.
     */
    private val _schedulesUiState = MutableStateFlow(ScholarSchedulesUiState())
    val schedulesUiState: StateFlow<ScholarSchedulesUiState> = _schedulesUiState.asStateFlow()

    /**
     * An empty statusFilter sends no StatusFilter tag. For example, "X" adds "StatusFilter":"X"
     * beside "FormID".
     */
    fun getMyScholarTrips(activity: Activity, statusFilter: String = "") {
        if (_schedulesUiState.value.isLoading) return

        val preference = AppPreferences(activity)
        val tagsJSon = JSONObject()

        viewModelScope.launch {
            // Loading is set before any request is built, so a second call returns at the guard
            // above until a later update replaces this state.
            _schedulesUiState.update { ScholarSchedulesUiState(isLoading = true) }

            try {
                tagsJSon.put("FormID",   "GetMyScholarTrips")
                if (statusFilter.isNotEmpty()) tagsJSon.put("StatusFilter", statusFilter)

                AppUtils2.addCommonTags(tagsJSon, preference)
                AppUtils2.log(TAG, "GetMyScholarTrips request: $tagsJSon")
            } catch (e: Exception) {
                AppUtils2.log(TAG, "Error building GetMyScholarTrips JSON: ${e.message}")
                _schedulesUiState.update {
                    ScholarSchedulesUiState(error = "Something went wrong")
                }
                return@launch
            }

            // The encoded payload is captured here and read later by getParams when Volley builds
            // the POST body.
            val requestTxt = AppUtils2.getBase64(tagsJSon.toString())

            val stringRequest = object : StringRequest(
                Request.Method.POST,
                "https://app.example/RiderService/RiderService.aspx",
                Response.Listener { response ->
                    AppUtils2.log(TAG, "GetMyScholarTrips response: $response")

                    // The raw response goes through AppPreferences.daes and then base64Decrypt. A
                    // null or empty result falls to the "Empty response" branch.
                    val resultStr = AppUtils2.base64Decrypt(AppPreferences.daes(response))
                    AppUtils2.log(TAG, "GetMyScholarTrips decoded: $resultStr")

                    if (!resultStr.isNullOrEmpty()) {
                        try {
                            val gson     = GsonBuilder().create()
                            val resulter = gson.fromJson(resultStr, ScholarSchedulesResponse::class.java)

                            // Only status "000" counts as success; any other value becomes an
                            // error state.
                            if (resulter.status != "000") {
                                // A blank server message falls back to the fixed text, so the
                                // error shown is never empty.
                                val msg = resulter.message.takeIf { it.isNotEmpty() }
                                    ?: "Failed to load schedules"
                                _schedulesUiState.update {
                                    ScholarSchedulesUiState(error = msg)
                                }
                            } else {
                                // The success state keeps only the schedules; isLoading returns to
                                // false because every other field is a default.
                                _schedulesUiState.update {
                                    ScholarSchedulesUiState(
                                        schedules  = resulter.schedules
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // This also covers Gson parse failures, which show the generic error
                            // instead of crashing the listener.
                            AppUtils2.log(TAG, "Error parsing GetMyScholarTrips: ${e.message}")
                            _schedulesUiState.update {
                                ScholarSchedulesUiState(error = "Something went wrong")
                            }
                        }
                    } else {
                        _schedulesUiState.update {
                            ScholarSchedulesUiState(error = "Empty response")
                        }
                    }
                },
                Response.ErrorListener { error ->
                    AppUtils2.log(TAG, "GetMyScholarTrips network error: ${error.message}")
                    // Volley failures are turned into user-facing text instead of showing the raw
                    // exception message.
                    val msg = friendlyNetworkError(error)
                    _schedulesUiState.update {
                        ScholarSchedulesUiState(error = msg)
                    }
                }
            ) {
                // The form fields come from AppUtils2.getParams in "SIMPLE" mode with the encoded
                // request text.
                override fun getParams(): Map<String, String> =
                    AppUtils2.getParams(activity, "SIMPLE", requestTxt)
            }

            // callServer applies the medium timeout. The coroutine ends here, and state changes
            // again only when one of the listeners runs.
            AppUtils2.callServer(activity, stringRequest, AppConstants2.TIMEOUT_MEDIUM)
        }
    }

    fun clearState() {
        _schedulesUiState.update { ScholarSchedulesUiState() }
    }

    /**
     * Order matters: NoConnectionError is a subclass of NetworkError in Volley, so both land in
     * the first branch. Any type not listed gets the generic retry message.
     */
    private fun friendlyNetworkError(error: VolleyError): String =
        when {
            error is NoConnectionError ||
                    error is NetworkError ->
                "No internet connection. Please check your network and try again."

            error is TimeoutError ->
                "The request timed out. Please try again."

            error is AuthFailureError ->
                "Authentication failed. Please log in again."

            error is ParseError ->
                "Something went wrong while processing the response."

            else ->
                "Something went wrong. Please try again."
        }
}
