/*
 * Builds the service-charge request from the current booking selections, posts it, and folds the
 * reply into view-model state. buildServiceChargeV2 fills the caller's root JSONObject, adds
 * common tags, passes it through AppUtils2.getBase64 and sends a ServiceChargeV2Request, whose
 * success listener hands the raw string to handleServiceChargeV2Response. That handler unwraps the
 * body, parses it with Gson, and then either stores the result in _booking or records an error.
 * Each handled error sets isLoading to false.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import android.app.Activity
import com.android.volley.Response
import com.norvebex.littlecabrider.parapet.data.ServiceBookingData
import com.norvebex.littlecabrider.parapet.data.ServiceChargeV2Response
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject

internal fun ParapetServicesViewModel.buildServiceChargeV2(
    scope: CoroutineScope,
    data: ServiceBookingData,
    viewModel: ParapetServicesViewModel,
    root: JSONObject,
    preference: AppPreferences,
    activity: Activity,
) {
    try {

        // Flatten infestation insect names for the API
        val infestationArray = JSONArray()
        // A missing occupancy, infestation list or insects list yields an empty array; groups [a,
        // b] and [c] flatten to [a, b, c].
        data.selectedOccupancy?.let { occupancy ->
            occupancy.infestation?.flatMap { group -> group.insects ?: emptyList() }
                ?.forEach { insect -> infestationArray.put(insect.insectName) }
        }
        AppUtils2.log(TAG, "Infestation Array : $infestationArray")

        // Android's org.json put removes the key when the value is null, so any unselected item is
        // left out of the request.
        root.apply {
            put("FormID", "GetServiceCharge_V2")
            put("MerchantID", data.selectedMerchant?.merchantID)
            put("ServiceID", data.selectedService?.serviceID)
            put("OccupancyID", data.selectedOccupancy?.occupancyID)
            put("PropertyID", data.selectedProperty?.propertyID)
            put("PropertyDetailsID", data.selectedPropertyDetails?.propertyDetailsID)
            put("UnitDetails", data.selectedPropertyDetails?.housingUnit)
            put("Size", data.selectedRoomNumber)
            put("AddressName", data.serviceLocationDisplay)

            // When serviceLatLong is null, this string becomes "null,null" rather than the key
            // being omitted.
            put("LatLng", "${data.serviceLatLong?.first},${data.serviceLatLong?.second}")

            put("DistanceCost", estimatedServiceAmount.toInt())
            put("Distance", 0)
            put("Duration", 0)
            put("Infestation", infestationArray)
        }

        AppUtils2.addCommonTags(root, preference)

        AppUtils2.log(TAG, "GetServiceCharge_V2 request: $root")
    } catch (e: Exception) {
        AppUtils2.log(TAG, "Error building GetServiceCharge_V2 JSON: ${e.message}")
        _serviceChargeV2UiState.update { it.copy(isLoading = false, error = "Something went wrong") }
        // Returning here means no request is sent when building fails.
        return
    }

    val json = AppUtils2.getBase64(root.toString())
    val request = ServiceChargeV2Request(
        activity,
        json,
        Response.Listener { response ->
            handleServiceChargeV2Response(scope, viewModel, response)
        },
        Response.ErrorListener { error ->
            val errorMessage = friendlyNetworkError(error)
            AppUtils2.log(TAG, "GetServiceCharge_V2 network error: ${error.message}")
            _serviceChargeV2UiState.update { it.copy(isLoading = false, error = errorMessage) }
        }
    )

    AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
}

private fun ParapetServicesViewModel.handleServiceChargeV2Response(
    scope: CoroutineScope,
    viewModel: ParapetServicesViewModel,
    response: String
) {
    AppUtils2.log(TAG, "GetServiceCharge_V2 response: $response")
    // The body goes through AppPreferences.daes, then AppUtils2.base64Decrypt; both run outside
    // the try below.
    val decrypted = AppPreferences.daes(response)
    val decoded = AppUtils2.base64Decrypt(decrypted)
    AppUtils2.log(TAG, "GetServiceCharge_V2 decoded: $decoded")
    if (decoded.isNullOrEmpty()) {
        _serviceChargeV2UiState.update { it.copy(isLoading = false, error = "Empty response") }
        return
    }
    try {
        val result = GsonBuilder().create().fromJson(decoded, ServiceChargeV2Response::class.java)
        // Only status "000" counts as success; any other value shows result.message, or the
        // generic text when that is null.
        if (result.status == "000") {
            _booking.update { it.copy(serviceChargeV2 = result) }
            // Replaces the whole state instead of copying it, which clears any error left from an
            // earlier attempt.
            _serviceChargeV2UiState.update { ServiceChargeV2UiState(isLoading = false, isSuccess = true) }
        } else {
            val msg = result.message ?: "Something went wrong"
            _serviceChargeV2UiState.update { it.copy(isLoading = false, error = msg) }
        }
    } catch (e: Exception) {
        AppUtils2.log(TAG, "Error parsing GetServiceCharge_V2: ${e.message}")
        _serviceChargeV2UiState.update { it.copy(isLoading = false, error = "Something went wrong") }
    }
}
