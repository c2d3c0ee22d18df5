/*
 * Requests the service charge for a vacant booking and stores the result in the view model.
 * getServiceChargeForVacantChain fills the shared root JSON from the booking selections,
 * Base64-encodes it and sends it through ServiceChargeForVacantChainRequest.
 * onServiceChargeVacantResponse then decodes, parses and publishes the reply. On every failure
 * path _serviceChargeV2UiState gets isLoading false and an error message, while success replaces
 * that state and sets _serviceAmountSummary.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import android.app.Activity
import com.norvebex.littlecabrider.parapet.data.GetServiceAmountResponse
import com.norvebex.littlecabrider.parapet.data.ServiceBookingData
import com.norvebex.littlecabrider.utils.AppConstants2
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds and sends the `GetServiceCharge` request in the "vacant" shape,
 * with `ServiceAmount` sent as "0" and an empty `Pest`.
 */
fun ParapetServicesViewModel.getServiceChargeForVacantChain(
    scope: CoroutineScope,
    root: JSONObject,
    data: ServiceBookingData,
    viewModel: ParapetServicesViewModel,
    preference: AppPreferences,
    activity: Activity
) {
    // If any exception is thrown while root is being filled, the state is marked as failed and the
    // function returns before a request is built.
    try {
        root.put("FormID", "GetServiceCharge")
        // JSONObject.put with a null value removes the key, so an unset selection is left out of
        // the request rather than sent as null.
        root.put("PropertyDetailsID", data.selectedPropertyDetails?.propertyDetailsID)
        root.put("UnitDetails", data.selectedPropertyDetails?.housingUnit)
        root.put("Size", data.selectedRoomNumber)
        root.put("Infestation", JSONArray())
        root.put("Pest", "")
        root.put("InfestationLevel", "")
        // When serviceLatLong is null, this template yields "null,null".
        root.put("LatLng", "${data.serviceLatLong?.first},${data.serviceLatLong?.second}")
        root.put("MerchantID", data.selectedMerchant?.merchantID)
        root.put("ServiceID", data.selectedService?.serviceID)
        root.put("PropertyID", data.selectedProperty?.propertyID)
        root.put("OccupancyID", data.selectedOccupancy?.occupancyID)
        root.put("DistanceCost", viewModel.estimatedServiceAmount.toInt())
        root.put("ServiceAmount", "0")

        AppUtils2.addCommonTags(root, preference)
        AppUtils2.log(viewModel.TAG, "GetServiceCharge (vacant) request: $root")
    } catch (e: Exception) {
        AppUtils2.log(viewModel.TAG, "Error building GetServiceCharge (vacant) JSON: ${e.message}")
        viewModel._serviceChargeV2UiState.update { it.copy(isLoading = false, error = "Something went wrong") }
        return
    }

    // The success listener only passes the raw reply on, and the error callback logs the error and
    // stores the message from friendlyNetworkError.
    val request = ServiceChargeForVacantChainRequest(
        activity,
        AppUtils2.getBase64(root.toString()),
        { onServiceChargeVacantResponse(scope, viewModel, it) },
        { error ->
            val msg = viewModel.friendlyNetworkError(error)
            AppUtils2.log(viewModel.TAG, "GetServiceCharge (vacant) network error: ${error.message}")
            viewModel._serviceChargeV2UiState.update { it.copy(isLoading = false, error = msg) }
        }
    )
    AppUtils2.callServer(activity, request, AppConstants2.TIMEOUT_MEDIUM)
}

private fun onServiceChargeVacantResponse(
    scope: CoroutineScope,
    viewModel: ParapetServicesViewModel,
    response: String
) {
    AppUtils2.log(viewModel.TAG, "GetServiceCharge (vacant) response: $response")
    // The reply goes through AppPreferences.daes before Base64 decoding, and a null or empty
    // result stops with "Empty response".
    val decoded = AppUtils2.base64Decrypt(AppPreferences.daes(response))
    AppUtils2.log(viewModel.TAG, "GetServiceCharge (vacant) decoded: $decoded")

    if (decoded.isNullOrEmpty()) {
        viewModel._serviceChargeV2UiState.update { it.copy(isLoading = false, error = "Empty response") }
        return
    }

    try {
        val gson = GsonBuilder().create()
        val parsed = gson.fromJson(decoded, GetServiceAmountResponse::class.java)
        // Only status "000" counts as success, and any other status shows the server message, or
        // the generic text when that message is null.
        if (parsed.status == "000") {
            // The total is the sum of both charges, so a serviceCharge of 500 and a
            // commissionCharge of 50 give 550.
            viewModel._serviceAmountSummary.value = ServiceAmountSummary(
                serviceChargeId = parsed.data.serviceChargeID,
                serviceCharge = parsed.data.serviceCharge,
                commissionCharge = parsed.data.commissionCharge,
                totalAmount = parsed.data.serviceCharge + parsed.data.commissionCharge
            )
            // A fresh state is built here rather than copied, so any earlier error is cleared.
            viewModel._serviceChargeV2UiState.update {
                ServiceChargeV2UiState(isLoading = false, isSuccess = true)
            }
        } else {
            viewModel._serviceChargeV2UiState.update {
                it.copy(isLoading = false, error = parsed.message ?: "Something went wrong")
            }
        }
    } catch (e: Exception) {
        // Any exception from parsing the reply or reading its fields ends here with the generic
        // message.
        AppUtils2.log(viewModel.TAG, "Error parsing GetServiceCharge (vacant): ${e.message}")
        viewModel._serviceChargeV2UiState.update { it.copy(isLoading = false, error = "Something went wrong") }
    }
}
