/*
 * Holds each field of the charter booking form in rememberSaveable state, so the values survive
 * configuration changes. Vehicle types, seats per type and corporates come from CharterViewModel,
 * which is asked for vehicle types once on entry. The bottom button checks a validation message
 * that is recomputed on every recomposition; when nothing is missing it runs the confirm action,
 * which receives the holders for the loading dialog and the pending booking. While a booking is
 * pending, an effect watches the air fare state and navigates to "individual_payment" with the
 * booking and its quoted fare. Places come from Places autocomplete launchers, or from the
 * "locationSelection" screen through the back stack's saved state.
 */
package com.norvebex.littlecabrider.charter.ui

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.libraries.places.widget.Autocomplete
import com.google.gson.Gson
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.CharterViewModel
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.ui.composables.CharterNotesTextField
import com.norvebex.littlecabrider.charter.ui.composables.CorporateDetailsSection
import com.norvebex.littlecabrider.charter.ui.composables.DateTimePickerBottomSheet
import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection
import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelector
import com.norvebex.littlecabrider.charter.ui.composables.TripType
import com.norvebex.littlecabrider.charter.ui.composables.TripTypeToggle
import com.norvebex.littlecabrider.utils.AppPreferences
import com.norvebex.littlecabrider.utils.AppUtils2

/**
 * Opened by the "terms and conditions" link in the bottom bar.
 */
private const val TERMS_URL = "https://rider.example/everyday_rider_tnc.html"

/**
 * The charter booking form (route "charterList"): individual or corporate tab, vehicle type and
 * seats, trip type and dates, pickup and drop-off, passengers, vehicles, notes. Confirm goes to the
 * payment screen with the booking, or first asks for a fare when the vehicle type is an air charter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CharterListScreen(vm: CharterViewModel, navController: NavController) {
    val TAG = "CharterListScreen"
    val context = LocalContext.current
    // The context is cast directly, so the screen must be hosted in an Activity; the dialogs and
    // the view model calls use it.
    val activity = context as Activity
    val preference = remember { AppPreferences(activity) }
    val littleBlue = colorResource(R.color.blue_primary)
    val uiState by vm.uiState.collectAsState()
    val airFareUiState by vm.getAirFareUiState.collectAsState()

    // A tabIndex of 1 means the corporate tab and any other value means individual. It decides
    // charterType, the corporate section and the department check.
    val tabIndex = rememberSaveable(init = CharterListScreenTabIndexState)
    // selectedVehicle is an index into uiState.vehicleTypes, not a type name.
    val selectedVehicle = rememberSaveable(init = CharterListScreenSelectedVehicleState)
    val seats = rememberSaveable(init = CharterListScreenSeatsState)
    val selfDrive = rememberSaveable(init = CharterListScreenSelfDriveState)
    val startDateTime = rememberSaveable(init = CharterListScreenStartDateTimeState)
    val endDateTime = rememberSaveable(init = EndDateTimeState)
    val tripType = rememberSaveable(init = CharterListScreenTripTypeState)
    val wantsAirportTransfer = rememberSaveable(init = CharterListScreenWantsAirportTransferState)
    val location = rememberSaveable(init = LocationState)
    val destination = rememberSaveable(init = DestinationState)
    // An air charter's places come back from the "locationSelection/{type}" screen.
    val picked = navController.currentBackStackEntry?.savedStateHandle
    // This effect is keyed on the back stack entry's handle. remove reads each returned place
    // once, so a result is applied a single time. It fills only the place names, not the
    // coordinate pairs.
    LaunchedEffect(picked) {
        picked?.remove<String>("pickup")?.let { location.value = it }
        picked?.remove<String>("dropoff")?.let { destination.value = it }
    }
    // Lets the nullable coordinate pairs be saved as a list of doubles and restored from it.
    val pairSaver = Saver<Pair<Double, Double>?, List<Double>>(NullablePairSaverSave, NullablePairSaverRestore)
    val pickupLatLng = rememberSaveable<Pair<Double, Double>?>(stateSaver = pairSaver, init = PickupLatLngState)
    val dropoffLatLng = rememberSaveable<Pair<Double, Double>?>(stateSaver = pairSaver, init = DropoffLatLngState)
    val numberOfVehicles = rememberSaveable(init = NumberOfVehiclesState)
    val passengers = rememberSaveable(
        stateSaver = Saver(PassengerSelectionSave, PassengerSelectionRestore),
        init = PassengersState
    )
    val additionalNotes = rememberSaveable(init = AdditionalNotesState)
    val routeDescription = rememberSaveable(init = RouteDescriptionState)
    val corporateName = rememberSaveable(init = CorporateNameState)
    val department = rememberSaveable(init = DepartmentState)
    val corporateEmail = rememberSaveable(init = CorporateEmailState)
    val corporateId = rememberSaveable(init = CorporateIdState)
    // Starts empty on each fresh screen and is shown only to individual riders whose stored email
    // is blank.
    val riderEmail = rememberSaveable { mutableStateOf("") }
    val isTermsAccepted = rememberSaveable(init = IsTermsAcceptedState)
    // The picker and sheet flags use remember, not rememberSaveable, so an open sheet closes after
    // a configuration change while the form values stay.
    val showStartDatePicker = remember { mutableStateOf(false) }
    val showEndDatePicker = remember { mutableStateOf(false) }
    val showSeatSheet = remember { mutableStateOf(false) }
    // Holds the progress dialog shown while an air fare is fetched, so the fare effect can dismiss
    // it.
    val loadingDialog = remember { mutableStateOf<SweetAlertDialog?>(null) }
    // A booking that is waiting for its air fare; the fare effect acts only while this is
    // non-null.
    val pendingCharterDetails = remember { mutableStateOf<CharterBookingDetails?>(null) }

    // Keyed on Unit, so vehicle types are requested once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { vm.getVehicleTypes(activity) }

    val vehicleOptions = uiState.vehicleTypes
    // getOrNull yields "" when the index is past the end of the list, as before the types load.
    // The form then reports "Select a vehicle type".
    val currentVehicleType = vehicleOptions.getOrNull(selectedVehicle.value)?.vehicleType ?: ""
    // The comparison ignores case, so "AIR CHARTER" also counts as an air charter.
    val isAirCharter = currentVehicleType.equals("Air Charter", ignoreCase = true)
    val charterType = if (tabIndex.value == 1) CharterType.Corporate else CharterType.Individual
    // Read from preferences on every recomposition, so an email saved elsewhere hides the field
    // the next time the screen redraws.
    val needsEmail = preference.emailAddress.isNullOrBlank()

    val pickupLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // The place name is preferred over its address. With neither, the field becomes "" and
            // the pickup check fails. A place without coordinates sets pickupLatLng to null.
            val place = Autocomplete.getPlaceFromIntent(result.data!!)
            location.value = place.name ?: place.address ?: ""
            pickupLatLng.value = place.latLng?.let { it.latitude to it.longitude }
        }
    }
    val dropoffLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // Works the same way as the pickup launcher, but drop-off is not among the required
            // fields below.
            val place = Autocomplete.getPlaceFromIntent(result.data!!)
            destination.value = place.name ?: place.address ?: ""
            dropoffLatLng.value = place.latLng?.let { it.latitude to it.longitude }
        }
    }

    // An air charter is priced first; the quoted fare goes to the payment screen with the booking.
    LaunchedEffect(airFareUiState) {
        val pending = pendingCharterDetails.value ?: return@LaunchedEffect
        // While the fare is loading the effect returns early, so the dialog stays up until a fare
        // or an error arrives.
        if (airFareUiState.isLoading) return@LaunchedEffect
        loadingDialog.value?.dismissWithAnimation()
        loadingDialog.value = null
        val fare = airFareUiState.getAirFare
        if (fare != null) {
            // The pending booking is cleared and the fare state reset before navigating, so the
            // next state emission finds nothing pending and cannot navigate a second time.
            pendingCharterDetails.value = null
            vm.clearAirFareState()
            // Uri.encode escapes slashes and other reserved characters, so the JSON fits in the
            // single {json} segment that CharterNav reads back with Gson. The copy carries the
            // returned fare in quoteAmount.
            navController.navigate("individual_payment/" + Uri.encode(Gson().toJson(pending.copy(quoteAmount = fare))))
        } else if (airFareUiState.errorMessage != null) {
            pendingCharterDetails.value = null
            showErrorDialog(activity, airFareUiState.errorMessage!!)
            vm.clearAirFareState()
        }
    }

    val confirm = ConfirmBookingAction(
        charterType, needsEmail, riderEmail, preference, startDateTime, endDateTime, pickupLatLng, dropoffLatLng,
        selfDrive, routeDescription, corporateName, department, corporateEmail, tabIndex, location, destination,
        numberOfVehicles, seats, vehicleOptions, currentVehicleType, passengers, tripType, additionalNotes,
        corporateId, TAG, context, isAirCharter, vm, wantsAirportTransfer, selectedVehicle, loadingDialog,
        pendingCharterDetails, navController
    )
    // The checks run in this order and only the first failure is reported. For example, with a
    // vehicle chosen but no pickup and no start date, the message is "Select your pickup
    // location". An end date is required only for ROUND_TRIP, and a department only on tab 1.
    val missing = when {
        currentVehicleType.isEmpty() -> "Select a vehicle type"
        location.value.isEmpty() -> "Select your pickup location"
        startDateTime.value.isEmpty() -> "Select the start date and time"
        tripType.value == TripType.ROUND_TRIP && endDateTime.value.isEmpty() -> "Select the end date and time"
        tabIndex.value == 1 && corporateId.value.isEmpty() -> "Select your department"
        !isTermsAccepted.value -> "Accept the terms and conditions"
        else -> null
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Car Charter", color = Color.White, fontFamily = starboy) },
                navigationIcon = { NavigationIcon(navController)() },
                actions = { TopAppBarActions(navController).invoke(this) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = littleBlue,
                    navigationIconContentColor = Color.White
                )
            )
        },
        bottomBar = {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.toggleable(value = isTermsAccepted.value, onValueChange = TermsAcceptedSetter(isTermsAccepted))
                    ) {
                        Checkbox(checked = isTermsAccepted.value, onCheckedChange = null)
                        Text("I accept the ", fontFamily = starBoyMedium, fontSize = 13.sp)
                    }
                    // This separate clickable text opens the terms without changing the acceptance
                    // state.
                    Text(
                        "terms and conditions",
                        color = littleBlue,
                        fontFamily = starBoyMedium,
                        fontSize = 13.sp,
                        modifier = Modifier.clickable(onClick = StickyBottomSectionTermsAction(OpenTermsUrlAction(TERMS_URL, context)))
                    )
                }
                // Because missing is recomputed on each recomposition, a tap checks the values
                // currently on screen. The label reads "Get Quote" for an air charter, since
                // confirming then waits for a fare.
                Button(
                    onClick = {
                        if (missing != null) showErrorDialog(activity, missing) else confirm()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = littleBlue),
                    content = stickyBottomSectionSubmitLabel(if (isAirCharter) "Get Quote" else "Continue")
                )
            }
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            item {
                // Both animated sections switch on uiState.isLoading, moving between their loading
                // and loaded content.
                AnimatedContent(
                    targetState = uiState.isLoading,
                    transitionSpec = TabContentTransform,
                    label = "tabs",
                    content = { TabContent(uiState.corporateEnabled, littleBlue, tabIndex)(this, it) }
                )
            }
            item {
                AnimatedContent(
                    targetState = uiState.isLoading,
                    transitionSpec = FadeContentTransform,
                    label = "vehicles",
                    content = { VehicleListContent(vehicleOptions, selectedVehicle, littleBlue)(this, it) }
                )
            }
            // A load error appears as its own red row below the vehicle list.
            uiState.errorMessage?.let { item { Text(it, color = Color.Red, modifier = Modifier.padding(8.dp)) } }
            item {
                // The seat choices depend on the selected vehicle type; see the seat sheet below.
                FormField(label = "Seats per vehicle", value = seats.value.ifEmpty { "Select seats" }, onClick = ShowSeatSheetAction(showSeatSheet))
            }
            item { TripTypeToggle(selected = tripType.value, onSelect = { tripType.value = it }, littleBlue = littleBlue) }
            item {
                FormField(
                    label = "Start",
                    value = displayValue(startDateTime.value, "Select start date and time"),
                    onClick = ShowStartDatePickerAction(showStartDatePicker)
                )
            }
            // The end field appears for every trip type except ONE_WAY, though the check above
            // requires it only for ROUND_TRIP.
            if (tripType.value != TripType.ONE_WAY) {
                item {
                    FormField(
                        label = "End",
                        value = displayValue(endDateTime.value, "Select end date and time"),
                        onClick = ShowEndDatePickerAction(tripType, showEndDatePicker)
                    )
                }
            }
            // The open action receives isAirCharter together with both the launcher and
            // navController, so it can choose between autocomplete and the location screen.
            item {
                FormField(
                    label = "Pickup",
                    value = location.value.ifEmpty { "Select your pickup location" },
                    onClick = OpenPickupLocationAction(isAirCharter, navController, pickupLauncher, context)
                )
            }
            item {
                FormField(
                    label = "Drop-off",
                    value = destination.value.ifEmpty { "Select your destination" },
                    onClick = OpenDropoffLocationAction(isAirCharter, navController, dropoffLauncher, context)
                )
            }
            item { PassengerSelector(selection = passengers.value, onSelectionChange = PassengerSetter(passengers), littleBlue = littleBlue) }
            item {
                NumberOfVehiclesRow(
                    counter = numberOfVehicles.value,
                    onAddClicked = VehicleCountIncrementer(numberOfVehicles),
                    onSubtractClicked = VehicleCountDecrementer(numberOfVehicles)
                )
            }
            item { SwitchRow("Self drive", selfDrive.value) { selfDrive.value = it } }
            item { SwitchRow("Airport transfer", wantsAirportTransfer.value, WantsAirportTransferSetter(wantsAirportTransfer)) }
            // Corporate fields appear only on tab 1. Their values stay in state when the rider
            // switches tabs.
            if (tabIndex.value == 1) {
                item {
                    CorporateDetailsSection(
                        corporates = uiState.corporates,
                        department = department.value,
                        onDepartmentChange = DepartmentSetter(department),
                        corporateEmail = corporateEmail.value,
                        onCorporateEmailChange = CorporateEmailSetter(corporateEmail),
                        corporateName = corporateName.value,
                        onCorporateNameChange = CorporateNameSetter(corporateName),
                        littleBlue = littleBlue,
                        corporateId = corporateId.value,
                        onCorporateIdChange = CorporateIdSetter(corporateId)
                    )
                }
            }
            // Shown only to individual riders with no stored email, matching the needsEmail value
            // passed to the confirm action.
            if (charterType == CharterType.Individual && needsEmail) {
                item {
                    OutlinedTextField(
                        value = riderEmail.value,
                        onValueChange = RiderEmailSetter(riderEmail),
                        label = { Text("Your email") },
                        singleLine = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                    )
                }
            }
            item {
                OutlinedTextField(
                    value = routeDescription.value,
                    onValueChange = RouteDescriptionSetter(routeDescription),
                    label = { Text("Route description") },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                )
            }
            item { CharterNotesTextField(label = "Additional notes", value = additionalNotes.value, onValueChange = AdditionalNotesSetter(additionalNotes)) }
            item { Spacer(modifier = Modifier.height(16.dp)) }
        }
    }

    // The sheets are drawn outside the Scaffold while their flags are set. Each picker starts from
    // the value already stored.
    if (showStartDatePicker.value) {
        DateTimePickerBottomSheet(
            title = "Start date and time",
            initialDateTime = startDateTime.value,
            onDismiss = DatePickerDismisser(showStartDatePicker),
            onConfirm = StartDateTimeSetter(startDateTime),
            littleBlue = littleBlue
        )
    }
    if (showEndDatePicker.value) {
        DateTimePickerBottomSheet(
            title = "End date and time",
            initialDateTime = endDateTime.value,
            onDismiss = EndDatePickerDismiss(showEndDatePicker),
            onConfirm = EndDateTimeSetter(endDateTime),
            littleBlue = littleBlue
        )
    }
    if (showSeatSheet.value) {
        // Seats are looked up by vehicle type name. An unknown or empty type gives an empty list,
        // and the sheet then shows only its title.
        val seatOptions = uiState.seats[currentVehicleType].orEmpty()
        val onSeatsSelected = SeatsSelected(seats, showSeatSheet)
        ModalBottomSheet(onDismissRequest = SeatSheetDismiss(showSeatSheet)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("Seats per vehicle", fontFamily = starBoyMedium, fontSize = 16.sp)
                seatOptions.forEach { option ->
                    TextButton(onClick = { onSeatsSelected(option) }, modifier = Modifier.fillMaxWidth()) {
                        Text(option, fontFamily = starBoyMedium, color = Color.DarkGray)
                    }
                }
            }
        }
    }
    // Runs on every recomposition, logging the current tab and vehicle type.
    AppUtils2.log(TAG, "tab=${tabIndex.value} vehicle=$currentVehicleType")
}

/**
 * An empty value shows the placeholder; otherwise displayDateFormatter formats the stored string
 * for display.
 */
private fun displayValue(dateTime: String, placeholder: String): String =
    if (dateTime.isEmpty()) placeholder else com.norvebex.littlecabrider.charter.utils.displayDateFormatter(dateTime)

@Composable
private fun FormField(label: String, value: String, onClick: () -> Unit) {
    // The whole column is clickable, so a tap on the label or the value opens the picker.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clickable(onClick = onClick)
    ) {
        Text(label, fontFamily = starBoyMedium, color = Color.Gray, fontSize = 12.sp)
        Text(value, fontFamily = starBoyMedium, color = Color.DarkGray, fontSize = 15.sp, modifier = Modifier.padding(vertical = 6.dp))
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, fontFamily = starBoyMedium, color = Color.DarkGray, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

@Composable
private fun NumberOfVehiclesRow(counter: String, onAddClicked: (String) -> Unit, onSubtractClicked: (String) -> Unit) {
    // The counter is a String, passed as it stands to the add and subtract callbacks, which work
    // out the new value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("Number of vehicles", fontFamily = starBoyMedium, color = Color.DarkGray, modifier = Modifier.weight(1f))
        IconButton(onClick = NumberOfVehiclesSubtractAction(onSubtractClicked, counter)) { Text("−", fontSize = 20.sp) }
        Text(counter, fontFamily = starBoyMedium, fontSize = 16.sp)
        IconButton(onClick = NumberOfVehiclesAddAction(onAddClicked, counter)) { Text("+", fontSize = 20.sp) }
    }
}
