/*
 * When the user confirms, this code turns the current charter form input into a
 * CharterBookingDetails and then either asks for an air charter fare or opens the payment screen.
 * invoke reads each MutableState value only at call time, so the booking reflects the latest
 * input. It builds and logs the details, then needs the context to be an Activity before going
 * further. Air charters show a progress dialog and store both the dialog and the details in shared
 * state before calling vm.getAirCharterFare. Other charters serialize the details with Gson,
 * URI-encode them and navigate to the individual_payment route.
 */
package com.norvebex.littlecabrider.charter.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.charter.CharterViewModel
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.model.CharterVehicleTypeResponse
import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection
import com.norvebex.littlecabrider.charter.ui.composables.TripType
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.gson.Gson

/**
 * It implements () -> Unit, so an instance can be passed straight in as a click handler. All
 * dependencies are captured at construction, but no state is read until invoke runs.
 */
internal class ConfirmBookingAction(
    private val charterType: CharterType,
    private val needsEmail: Boolean,
    private val riderEmailState: MutableState<String>,
    private val preference: AppPreferences,
    private val startDateTimeState: MutableState<String>,
    private val endDateTimeState: MutableState<String>,
    private val pickupLatLngState: MutableState<kotlin.Pair<kotlin.Double, kotlin.Double>?>,
    private val dropoffLatLngState: MutableState<kotlin.Pair<kotlin.Double, kotlin.Double>?>,
    private val selfDriveState: MutableState<kotlin.Boolean>,
    private val routeDescriptionState: MutableState<String>,
    private val corporateNameState: MutableState<String>,
    private val departmentState: MutableState<String>,
    private val corporateEmailState: MutableState<String>,
    private val tabIndexState: MutableState<kotlin.Int>,
    private val locationState: MutableState<String>,
    private val destinationState: MutableState<String>,
    private val numberOfVehiclesState: MutableState<String>,
    private val seatsState: MutableState<String>,
    private val vehicleOptions: kotlin.collections.List<CharterVehicleTypeResponse>,
    private val currentVehicleType: kotlin.String,
    private val passengersState: MutableState<PassengerSelection>,
    private val tripTypeState: MutableState<TripType?>,
    private val additionalNotesState: MutableState<kotlin.String>,
    private val corporateIdState: MutableState<kotlin.String>,
    private val TAG: kotlin.String,
    private val context: Context,
    private val isAirCharter: kotlin.Boolean,
    private val vm: CharterViewModel,
    private val wantsAirportTransferState: MutableState<kotlin.Boolean>,
    private val selectedVehicleState: MutableState<kotlin.Int>,
    private val loadingDialogState: MutableState<SweetAlertDialog?>,
    private val pendingCharterDetailsState: MutableState<CharterBookingDetails?>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The address is written to preferences only for individual charters that need an email. A
        // blank entry leaves the stored address unchanged.
        if (charterType == CharterType.Individual && needsEmail) {
            val em = riderEmailState.value
            if (em.isNotBlank()) preference.putEmailAddress(riderEmailState.value)
        }
        val startDateTime = formatDateTime(startDateTimeState.value)
        val endDateTime = formatDateTime(endDateTimeState.value)
        // A missing pickup or dropoff pair falls back to 0.0, so the booking still builds with
        // coordinates of 0.0 instead of failing.
        val pickupLat = pickupLatLngState.value?.first ?: 0.0
        val pickupLng = pickupLatLngState.value?.second ?: 0.0
        val dropoffLat = dropoffLatLngState.value?.first ?: 0.0
        val dropoffLng = dropoffLatLngState.value?.second ?: 0.0
        val selfDrive = selfDriveState.value
        val specialInstructions = routeDescriptionState.value
        val corporateApproval = if (charterType == CharterType.Corporate) {
            "Corporate: ${corporateNameState.value}, Dept: ${departmentState.value}, Email: ${corporateEmailState.value}"
        } else ""

        // Corporate name, department and email are sent only when tab 1 is selected; on any other
        // tab they are null.
        val corporateName = if (tabIndexState.value == 1) corporateNameState.value else null
        val department = if (tabIndexState.value == 1) departmentState.value else null
        val corporateEmail = if (tabIndexState.value == 1) corporateEmailState.value else null

        val pickupLocation = locationState.value
        val destination = destinationState.value
        val driverPreference = if (selfDriveState.value) "Self-drive" else "Chauffeured"

        // Empty or non-numeric input defaults to one vehicle: "3" gives 3, while "" or "two" gives
        // 1. The seat count is passed on as the raw string.
        val numberOfVehicles = numberOfVehiclesState.value.toIntOrNull() ?: 1
        val seatsPerVehicle = seatsState.value

        // Tab 0 selects RETAIL pricing, and every other tab index selects CORPORATE.
        val paymentType = if (tabIndexState.value == 0) "RETAIL" else "CORPORATE"

        // currentVehicleType fills both vehicleType and vehicleName. Currency comes from the
        // option at the selected index. If that index is out of range or the option has no
        // currency, it is "KES": for example, index 3 with two options gives "KES".
        val charterBookingDetails = CharterBookingDetails(
            corporateName = corporateName,
            department = department,
            corporateEmail = corporateEmail,
            vehicleType = currentVehicleType,
            priceCategory = paymentType,
            pickupLat = pickupLat,
            pickupLong = pickupLng,
            dropOffLat = dropoffLat,
            dropOffLong = dropoffLng,
            vehicleName = currentVehicleType,
            numberOfPAX = passengersState.value,
            fromDateTime = startDateTime,
            toDateTime = endDateTime,
            pickupLocation = pickupLocation,
            dropoffLocation = destination,
            drivePreference = driverPreference,
            numberOfVehicles = numberOfVehicles,
            numberOfSeats = seatsPerVehicle,
            airCharterType = tripTypeState.value?.value,
            additionalNotes = additionalNotesState.value,
            routeDescription = specialInstructions,
            charterType = charterType.name,
            wantAirportTransfer = wantsAirportTransferState.value,
            corporateID = corporateIdState.value,
            currency = vehicleOptions.getOrNull(selectedVehicleState.value)?.currency ?: "KES"
        )

        AppUtils2.log(TAG, "Charter Booking : $charterBookingDetails")
        // Without an Activity context, the booking is only logged; neither the fare request nor
        // navigation happens.
        val activityContext = context as? Activity
            ?: return

        if (isAirCharter) {
            // The dialog goes into shared state rather than a local, so it is still reachable
            // after this method returns.
            loadingDialogState.value = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("Getting you set up")
                .setContentText("Please wait")
            loadingDialogState.value?.show()
            // Cache the current selections and fetch a fare quote before proceeding to payment
            pendingCharterDetailsState.value = charterBookingDetails
            val pickup = locationState.value
            val dropoff = destinationState.value
            val notes = routeDescriptionState.value
            // Only the location names, route notes and vehicle type go into the fare request.
            // Coordinates and dates stay in the cached details.
            vm.getAirCharterFare(
                activityContext,
                pickup,
                dropoff,
                notes,
                currentVehicleType
            )
        } else {
            // Pass the booking details on to the payment screen
            val startDateTimeJson = formatDateTime(startDateTimeState.value)
            val endDateTimeJson = formatDateTime(endDateTimeState.value)
            val pickupLatitude = pickupLatLngState.value?.first ?: 0.0
            val pickupLongitude = pickupLatLngState.value?.second ?: 0.0
            val selfDriveJson = selfDriveState.value
            val specialInstructionsJson = routeDescriptionState.value.ifEmpty { "Pickup" }
            val corporateName = if (charterType == CharterType.Corporate)
                corporateNameState.value else ""
            val corporateDepartment = if (charterType == CharterType.Corporate)
                departmentState.value else ""
            val corporateEmail = if (charterType == CharterType.Corporate)
                corporateEmailState.value else ""

            // The details travel inside the route path, so the JSON is URI-encoded to stop
            // characters such as slashes and spaces from breaking the route. The destination has
            // to decode and parse it to get the details back.
            val json = Gson().toJson(charterBookingDetails)

            val encoded = Uri.encode(json)

            navController.navigate("individual_payment/$encoded")
        }
    }
}
