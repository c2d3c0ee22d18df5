/*
 * Collects a commercial site-visit request on one scrolling form and sends it through the view
 * model. The options come from the booking's selected service: its properties fill the
 * property-type dropdown, and the insect names across its occupancy details become the pest chips.
 * Form values live in local Compose state. Most use rememberSaveable, but the coordinates, the
 * chosen pests and the progress dialog use plain remember. A LaunchedEffect keyed on the booking
 * UI state turns loading, success and error into SweetAlert dialogs.
 */
package com.norvebex.littlecabrider.parapet.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.widget.Autocomplete
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.parapet.composables.LocationPickerCard
import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.composables.ParapetDropdownSelector
import com.norvebex.littlecabrider.parapet.data.SiteVisitFormData
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel
import com.norvebex.littlecabrider.parapet.ui.composables.DateTimePickerRow
import com.norvebex.littlecabrider.parapet.ui.composables.ParapetAdditionalInfo

/**
 * The site-visit request (a commercial property): address, property type, pests, severity, the
 * preferred date and time and notes, sent with the chosen service and merchant through
 * scheduleSiteVisit. Submit waits for an address, a type, a pest and a date and time; the booking
 * reply shows a success dialog (OK goes back) or the error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SiteVisitFormScreen(
    navController: NavController,
    viewModel: ParapetServicesViewModel
) {
    // The dialogs and the places launcher need an Activity. If the context is not one, the screen
    // draws nothing.
    val activity = LocalContext.current as? Activity ?: return
    // The fused location client is passed to the location picker card.
    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
    // booking supplies the selected service and merchant that the options and the submitted IDs
    // are read from.
    val booking by viewModel.booking.collectAsState()
    // This state reports the scheduleSiteVisit call. It drives the dialog effect below and also
    // the Submit guard.
    val bookingUiState by viewModel.bookingUiState.collectAsState()

    // The text and choice fields use rememberSaveable, so their values survive activity
    // recreation.
    var address by rememberSaveable { mutableStateOf("") }
    var housingDescription by rememberSaveable { mutableStateOf("") }
    var county by rememberSaveable { mutableStateOf("") }
    // Coordinates use plain remember. They start null and are set only by a picked place or by the
    // picker card.
    var latLong by remember { mutableStateOf<Pair<Double, Double>?>(null) }
    var propertyType by rememberSaveable { mutableStateOf<String?>(null) }
    // A set, so toggling a chip adds or removes one name with no duplicates. Plain remember means
    // it clears on recreation.
    var pestTypes by remember { mutableStateOf(setOf<String>()) }
    var severity by rememberSaveable { mutableStateOf<String?>(null) }
    var date by rememberSaveable { mutableStateOf("") }
    var time by rememberSaveable { mutableStateOf("") }
    var notes by rememberSaveable { mutableStateOf("") }
    // The dialog is kept so that a later state change can dismiss the progress dialog this screen
    // opened.
    var progressDialog by remember { mutableStateOf<SweetAlertDialog?>(null) }

    // With no selected service, this list and the dropdown's options are empty.
    val properties = booking.selectedService?.properties ?: emptyList()
    // Flattens every occupancy's infestations into their insects, treating a null insects list as
    // none. It then keeps only the names and drops repeats, so two infestations that list the same
    // insect give a single chip.
    val pestOptions = booking.selectedService?.occupancyDetails
        ?.flatMap { occupancy -> occupancy.infestation.flatMap { it.insects ?: emptyList() } }
        ?.map { it.insectName }?.distinct() ?: emptyList()

    // Receives the Places Autocomplete result. A cancelled pick, or one with no data, leaves the
    // form unchanged.
    val placeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val place = Autocomplete.getPlaceFromIntent(result.data!!)
            // The place's name is preferred over its address, with empty as the last fallback.
            // Coordinates change only when the place carries them; otherwise the previous latLong
            // stays.
            address = place.name ?: place.address ?: ""
            place.latLng?.let { latLong = it.latitude to it.longitude }
        }
    }

    // Runs again for each new bookingUiState. The when takes the first true branch, so loading
    // wins over data or error.
    LaunchedEffect(bookingUiState) {
        when {
            bookingUiState.isLoading -> {
                // Any earlier progress dialog is closed first, so repeated loading states never
                // stack dialogs. The new one cannot be cancelled.
                progressDialog?.dismiss()
                progressDialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText("Sending").apply { setCancelable(false); show() }
            }
            bookingUiState.data != null -> {
                // The form stays until OK is pressed on the success dialog. OK clears the booking
                // state and then pops this screen.
                progressDialog?.dismissWithAnimation(); progressDialog = null
                SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Site visit requested")
                    .setContentText("We will confirm the visit with you.")
                    .setConfirmClickListener { it.dismissWithAnimation(); viewModel.clearAfterBooking(); navController.popBackStack() }
                    .show()
            }
            bookingUiState.error != null -> {
                // The progress dialog is closed, and the error dialog shows the message from the
                // UI state.
                progressDialog?.dismissWithAnimation(); progressDialog = null
                SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Error").setContentText(bookingUiState.error).show()
            }
        }
    }

    // The isLoading check stops a second tap from sending a duplicate while a request is in
    // flight. Severity and notes are optional, and a missing severity is sent as an empty string.
    val canSubmit = address.isNotBlank() && propertyType != null && pestTypes.isNotEmpty() &&
            date.isNotEmpty() && time.isNotEmpty() && !bookingUiState.isLoading

    // Submit sits in the bottom bar, so it stays visible while the form scrolls. The property ID
    // is found by matching the chosen type string against properties. With no match, or a missing
    // merchant or service, an empty ID is sent.
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { AppBarText(text = "Request a Site Visit") },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
                Divider(thickness = 1.dp, color = Color.LightGray.copy(alpha = 0.5f))
            }
        },
        bottomBar = {
            ParapetButton(
                text = "Submit",
                enabled = canSubmit,
                onClick = {
                    viewModel.scheduleSiteVisit(
                        activity,
                        SiteVisitFormData(
                            address = address,
                            propertyType = propertyType ?: "",
                            pestTypes = pestTypes,
                            severity = severity ?: "",
                            preferredDate = date,
                            preferredTime = time,
                            additionalNotes = notes,
                            locationLatLong = latLong,
                            merchantID = booking.selectedMerchant?.merchantID ?: "",
                            serviceId = booking.selectedService?.serviceID ?: "",
                            propertyId = properties.find { it.propertyType == propertyType }?.propertyID ?: ""
                        )
                    )
                },
                modifier = Modifier.padding(16.dp)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Color(0xFFF4F7FE))
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The card gets the client and the launcher and reports the address, housing
            // description, county and coordinates back through these setters. Only the address and
            // coordinates go into SiteVisitFormData.
            LocationPickerCard(
                fusedLocationClient, placeLauncher,
                address, { address = it },
                housingDescription, { housingDescription = it },
                county, { county = it },
                { latLong = it }
            )
            Spacer(Modifier.height(16.dp))
            Text("Property type", color = Color.Gray, fontSize = 13.sp, fontFamily = starboy)
            // The dropdown's options are the property type strings, and the chosen string becomes
            // propertyType.
            ParapetDropdownSelector(properties.map { it.propertyType }, propertyType) { propertyType = it }
            Spacer(Modifier.height(16.dp))
            Text("Pests", color = Color.Gray, fontSize = 13.sp, fontFamily = starboy)
            // One chip is drawn per distinct pest. A tap assigns a new set with the name added or
            // removed, and that assignment is what triggers recomposition.
            pestOptions.forEach { pest ->
                FilterChip(
                    selected = pest in pestTypes,
                    onClick = { pestTypes = if (pest in pestTypes) pestTypes - pest else pestTypes + pest },
                    label = { Text(pest, fontFamily = starboy) }
                )
            }
            Spacer(Modifier.height(16.dp))
            Text("Severity", color = Color.Gray, fontSize = 13.sp, fontFamily = starboy)
            // Severity is picked from three fixed levels.
            ParapetDropdownSelector(listOf("Low", "Medium", "High"), severity) { severity = it }
            Spacer(Modifier.height(16.dp))
            // Both the date and time strings must be non-empty before Submit is enabled.
            DateTimePickerRow(date, time, { date = it }, { time = it }, Modifier.fillMaxWidth(), isRequired = true)
            Spacer(Modifier.height(16.dp))
            // Notes are optional and are sent as typed.
            ParapetAdditionalInfo(value = notes, onValueChange = { notes = it })
        }
    }
}
