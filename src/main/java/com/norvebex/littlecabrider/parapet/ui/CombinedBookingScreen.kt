/*
 * Collects where and what kind of property a service booking is for, then asks the view model for
 * a price estimate and navigates according to the outcome. Catalogue data comes in through the
 * view model's booking flow, while the user's choices live in saveable local state until the
 * bottom button pushes them into the view model through the select calls and then getEstimate. The
 * service-charge UI state drives a progress dialog, an error dialog and navigation through three
 * effects keyed on its loading, success and error fields. Each effect that handles a final result
 * clears that state, and a dispose handler does the same when the screen leaves composition.
 */
package com.norvebex.littlecabrider.parapet.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.parapet.composables.LocationPickerCard
import com.norvebex.littlecabrider.parapet.composables.PropertyDetailsCard
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetActivity
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.widget.Autocomplete

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CombinedBookingScreen(
    navController: NavController,
    viewModel: ParapetServicesViewModel
) {
    val context = LocalContext.current
    // Renders nothing when the context is not a ParapetActivity, because the dialogs and the
    // estimate call need that activity.
    val parapetActivity = context as? ParapetActivity ?: return
    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(
        parapetActivity
    )
    val booking by viewModel.booking.collectAsState()
    val serviceChargeV2UiState by viewModel.serviceChargeV2UiState.collectAsState()
    // Keeps the single live progress dialog across recompositions so the success, error and
    // dispose paths can dismiss it. It uses plain remember, so it does not survive activity
    // recreation.
    val progressDialog = remember { mutableStateOf<SweetAlertDialog?>(null) }

    // Handle loading state
    LaunchedEffect(serviceChargeV2UiState.isLoading) {
        // Any earlier dialog is dismissed before a new one is created, so two loading spinners
        // never stack if loading starts again.
        if (serviceChargeV2UiState.isLoading) {
            progressDialog.value?.dismiss()
            progressDialog.value = SweetAlertDialog(
                parapetActivity, SweetAlertDialog.PROGRESS_TYPE
            ).setTitleText("Loading").apply {
                setCancelable(false)
                show()
            }
        }
    }

    // Handle success state
    LaunchedEffect(serviceChargeV2UiState.isSuccess) {
        // The select calls in the button run before getEstimate, so the booking's occupancy
        // reflects the user's choice here. A null occupancy, or any type other than "Occupied" in
        // any case, goes to vacant_house_options. Clearing the state stops a later recomposition
        // from navigating twice.
        if (serviceChargeV2UiState.isSuccess) {
            progressDialog.value?.dismissWithAnimation()
            progressDialog.value = null
            viewModel.clearServiceChargeV2State()
            val selectedOccupancyDetails = booking.selectedOccupancy
            if (selectedOccupancyDetails?.occupancyType.equals("Occupied", ignoreCase = true))
                navController.navigate("pests_screen") else navController.navigate("vacant_house_options")
        }
    }

    // Handle error state
    LaunchedEffect(serviceChargeV2UiState.error) {
        // Runs only for a non-null message. Resetting the state to null means a later error with
        // the same text changes the key again and is still shown.
        serviceChargeV2UiState.error?.let { error ->
            progressDialog.value?.dismissWithAnimation()
            progressDialog.value = null
            viewModel.clearServiceChargeV2State()
            SweetAlertDialog(parapetActivity, SweetAlertDialog.ERROR_TYPE).setTitleText("Error")
                .setContentText(error).setConfirmText("OK").show()
        }
    }

    // The Unit key registers this once, and onDispose fires when the screen leaves composition.
    // Clearing here means that coming back does not replay an old success and navigate again.
    DisposableEffect(Unit) {
        onDispose {
            progressDialog.value?.dismiss()
            progressDialog.value = null
            viewModel.clearServiceChargeV2State()
        }
    }
    // rememberSaveable keeps these fields through configuration changes and process recreation.
    var locationDisplay by rememberSaveable { mutableStateOf("") }
    var housingDescription by rememberSaveable { mutableStateOf("") }
    var county by rememberSaveable { mutableStateOf("") }

    // Coordinates are saved as a two-element list
    var locationLatLong by rememberSaveable(
        stateSaver = Saver<Pair<Double, Double>?, List<Double>>(
            save = { it?.let { pair -> listOf(pair.first, pair.second) } },
            restore = { list -> list[0] to list[1] }
        )
    ) { mutableStateOf<Pair<Double, Double>?>(null) }

    val selectedProperty = booking.selectedProperty

    val allPropertyDetails =
        selectedProperty?.propertyDetails ?: emptyList()
    val selectedService = booking.selectedService
    val occupancyDetails = selectedService?.occupancyDetails ?: emptyList()


    // Options are the housingUnit names in catalogue order and are rebuilt only when the property
    // details list changes.
    val propertyTypeOptions = remember(allPropertyDetails) {
        allPropertyDetails.map { it.housingUnit }
    }

    var selectedPropertyType by rememberSaveable { mutableStateOf("") }
    var selectedApartmentSize by rememberSaveable { mutableStateOf<String?>(null) }
    var isOccupied by rememberSaveable { mutableStateOf<Boolean?>(null) }

    LaunchedEffect(propertyTypeOptions) {
        // Fills in a default only when nothing is selected yet, so a restored selection is kept.
        // For example, options ["Apartment", "Bungalow"] with an empty selection give "Apartment".
        if (selectedPropertyType.isEmpty() && propertyTypeOptions.isNotEmpty()) {
            selectedPropertyType = propertyTypeOptions.first()
        }
    }


    // Matches without regard to case and takes the first hit. If nothing matches, this is null,
    // which leaves the size options empty and blocks the button.
    val selectedPropertyDetailsObj by remember(allPropertyDetails, selectedPropertyType) {
        derivedStateOf {
            allPropertyDetails.find { it.housingUnit.equals(selectedPropertyType, ignoreCase = true) }
        }
    }

    // Sizes come only from the first unitDetails entry of the chosen property; later entries are
    // not offered.
    val apartmentSizeOptions by remember(selectedPropertyDetailsObj) {
        derivedStateOf {
            selectedPropertyDetailsObj?.unitDetails?.firstOrNull()?.propertySize ?: emptyList()
        }
    }

    // Sizes belong to a property type, so a size chosen under one type is dropped when the type
    // changes.
    LaunchedEffect(selectedPropertyType) {
        selectedApartmentSize = null // clear size on property type change
    }

    val placeLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // Runs only when the picker returns OK with data. The label prefers the place name,
            // then the address, then an empty string. Coordinates are replaced only when the place
            // has a latLng; otherwise the earlier pair stays.
            val place = Autocomplete.getPlaceFromIntent(result.data!!)
            locationDisplay = place.name ?: place.address ?: ""

            place.latLng?.let {
                locationLatLong = it.latitude to it.longitude

            }
            AppUtils2.log("CombinedBookingScreen", "Coordinates and location : $locationLatLong - $locationDisplay")
        }
    }


    // Every input must be filled in and no estimate may be in flight, which also blocks double
    // submission. For example, if occupancy is still null, the button stays disabled.
    val isButtonActive = locationDisplay.isNotBlank() && housingDescription.isNotBlank() && locationLatLong != null && selectedPropertyType.isNotBlank() && selectedApartmentSize != null && isOccupied != null && !serviceChargeV2UiState.isLoading

    Scaffold(topBar = {
        Column {
            // The back icon pops the navigation stack without touching the view model, so the
            // dispose handler does the cleanup.
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {},
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
            )
            Divider(
                thickness = 1.dp,
                color = Color.LightGray.copy(alpha = 0.5f)
            )
        }

    }, bottomBar = {
        Surface(
            color = Color.White,
            tonalElevation = 4.dp,
            shadowElevation = 8.dp
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // onClick checks isButtonActive again, so the body only runs with complete input.
                Button(
                    onClick = {
                        if (isButtonActive) {
                            // The selections go to the view model in this order before the
                            // estimate. The empty-string size fallback is not reached, because the
                            // active check needs a non-null size.
                            selectedPropertyDetailsObj?.let { viewModel.selectHousingUnit(it) }
                            viewModel.selectRoomNumber(selectedApartmentSize ?: "")
                            // The boolean is turned into "Occupied" or "Vacant" and matched
                            // without regard to case. If the service has no matching entry, no
                            // occupancy is set, and success then takes the vacant route.
                            occupancyDetails.find { it.occupancyType.equals(if (isOccupied == true) "Occupied" else "Vacant", ignoreCase = true) }
                                ?.let { viewModel.selectOccupancy(it) }
                            selectedPropertyDetailsObj?.unitDetails?.firstOrNull()?.let { viewModel.selectUnitDetails(it) }
                            // The county is passed as typed and may be empty, since the active
                            // check does not require it.
                            viewModel.selectServiceLocation(locationDisplay, locationLatLong, housingDescription, county)


                            // Logs the booking as it reads at click time, alongside the selections
                            // just sent.
                            AppUtils2.log("CombinedBookingScreen", "Booking details: ${booking.toString()}")


                            // Sent last, after every field has been pushed to the view model: the
                            // merchant is the pickup, the property the drop-off. isButtonActive
                            // requires non-null coordinates; the delegated var cannot be smart cast.
                            viewModel.getEstimate(
                                parapetActivity,
                                booking.selectedMerchant?.latLong ?: "",
                                booking.selectedMerchant?.name ?: "",
                                "${locationLatLong!!.first},${locationLatLong!!.second}",
                                locationDisplay,
                                isOccupied == false
                            )
                        }
                    },
                    enabled = isButtonActive,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .alpha(if (isButtonActive) 1f else 0.6f),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF00695C),
                        contentColor = Color.White,
                        disabledContainerColor = Color(
                            0xFF9E9E9E
                        ),
                        disabledContentColor = Color.White
                    ),
                    shape = RoundedCornerShape(4.dp)
                ) {
                    // The label is fixed and only the colours and alpha show whether the button is
                    // disabled.
                    Text(
                        text = "Initiate Service Request",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(Color(0xFFF4F7FE))
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The card receives each value with its setter. The last lambda lets the card write
            // coordinates directly, apart from the place launcher result.
            LocationPickerCard(
                fusedLocationClient,
                placeLauncher,
                locationDisplay,
                { locationDisplay = it },
                housingDescription,
                { housingDescription = it },
                county,
                { county = it },
                { locationLatLong = it }
            )

            // Spacer between cards
            Spacer(modifier = Modifier.height(16.dp))


            // Choosing a different type in this card changes selectedPropertyType, which clears
            // the size through the effect above and rebuilds the size options.
            PropertyDetailsCard(
                selectedPropertyType,
                { selectedPropertyType = it },
                propertyTypeOptions,
                selectedApartmentSize,
                { selectedApartmentSize = it },
                apartmentSizeOptions,
                isOccupied,
                { isOccupied = it }
            )

        }
    }
}
