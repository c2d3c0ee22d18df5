/*
 * Shows a screen where the user picks one service type for a vacant property, then moves on to the
 * date screen. The composable collects the booking and the amount summary from the shared view
 * model as state. It asks the model once for the service amount when it first enters composition.
 * It builds one option row per type listed under the occupancy detail marked "Vacant". The chosen
 * type stays in saveable local state until checkout, when it is written to the view model before
 * navigating.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetActivity
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VacantHouseOptions(
    navController: NavController,
    servicesViewModel: ParapetServicesViewModel
) {
    val context = LocalContext.current
    // Outside a ParapetActivity the function returns before drawing anything, because the amount
    // request below is passed that activity.
    val activity = context as? ParapetActivity ?: return

    val selectedBooking by servicesViewModel.booking.collectAsState()
    val amountSummary by servicesViewModel.serviceAmountSummary.collectAsState()
    // While no summary or no service charge has arrived, the button label shows 0; otherwise the
    // charge is converted with toInt.
    val amount = amountSummary?.serviceCharge?.toInt() ?: 0

    // The Unit key makes this run once per entry into composition. It passes the booking value
    // read at that moment, so later changes to the booking do not send another request.
    LaunchedEffect(Unit) {
        servicesViewModel.getServiceAmount(activity, selectedBooking)
    }

    val selectedService = selectedBooking.selectedService
    // Only the first occupancy detail whose type is exactly "Vacant" is used. If none matches, or
    // no service is selected, the list below is empty and no option rows appear.
    val vacantOccupancyDetails = selectedService?.occupancyDetails?.find { it.occupancyType == "Vacant" }
    val vacantServiceTypeList = vacantOccupancyDetails?.serviceType?.serviceType ?: emptyList()
    val serviceName = selectedBooking.selectedService?.serviceName.orEmpty()

    // An empty string means nothing is chosen, which keeps checkout disabled. rememberSaveable
    // keeps the choice across configuration changes.
    var vacantHouseServiceType by rememberSaveable { mutableStateOf("") }
    val blue = colorResource(id = R.color.blue_primary)

    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { AppBarText(text = "Select Vacant Service Type") },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = "Icon")
                        }
                    },
                    actions = {},
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
                Divider(thickness = 1.dp, color = Color.LightGray.copy(alpha = 0.5f))
            }
        },
        bottomBar = {
            Surface(
                color = Color.White,
                tonalElevation = 4.dp,
                shadowElevation = 8.dp
            ) {
                // The chosen type is handed to the view model before navigation, so it is stored
                // by the time the date screen opens.
                Button(
                    onClick = {
                        servicesViewModel.selectVacantServiceType(vacantHouseServiceType)
                        // The amount fetched above is cleared (its summary stays), so the
                        // confirmation step shows before payment instead of jumping past it.
                        servicesViewModel.clearServiceChargeState()
                        navController.navigate("date_screen")
                    },
                    enabled = vacantHouseServiceType.isNotEmpty(),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    colors = ButtonDefaults.buttonColors(disabledContainerColor = blue)
                ) {
                    // The amount in the label follows the collected summary, so it updates on
                    // recomposition when the charge arrives.
                    Row(
                        modifier = Modifier.padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text("Checkout (KES $amount)", color = Color.White)
                    }
                }
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(Color(0xFFF4F7FE))
                .padding(16.dp)
        ) {
            IntroTextComposable(
                "$serviceName for vacant properties",
                "Select the service that best matches the current state of the property",
                horizontalAlignment = Alignment.CenterHorizontally
            )
            Spacer(modifier = Modifier.height(8.dp))
            vacantServiceTypeList.forEach {
                // Tapping a row replaces the earlier choice, so only one value is held at a time.
                // A row shows as selected when its string equals the saved value, so duplicate
                // strings in the list would all show as selected.
                RoomSizeComposable(it, vacantHouseServiceType == it) { vacantHouseServiceType = it }
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
