/*
 * Asks whether a property is occupied by listing the occupancy options of the booking's selected
 * service from the services view model, with a back arrow and a continue button. Tapping an option
 * stores its type in local saveable state for highlighting and passes the chosen details to the
 * view model. Continue stays disabled until an option is picked, then navigates to one of two
 * routes depending on that stored type.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OccupancyStatusScreen(navController: NavController, servicesViewModel: ParapetServicesViewModel) {
    // Reads the booking as observed state so the list recomposes when it changes; with no selected
    // service or no occupancy details the list is empty, nothing can be picked and Continue never
    // enables.
    val occupancyDetails = servicesViewModel.booking.collectAsState().value.selectedService?.occupancyDetails ?: listOf()
    // Matches the selection by occupancyType string, so two details sharing a type would both show
    // as selected; rememberSaveable keeps the choice across configuration changes.
    var occupancyStatus by rememberSaveable { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            Column {
                // The title is empty; the back arrow pops the back stack.
                TopAppBar(
                    title = { Text(text = "") },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                        }
                    },
                    actions = {},
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = Color.White,
                        ),
                )
                Divider(
                    thickness = 1.dp,
                    color = Color.LightGray.copy(alpha = 0.5f),
                )
            }
        },
    ) {
        // Applies the scaffold's inner padding first so content starts below the top bar and
        // divider, then paints white and adds 16dp of padding.
        Column(
            modifier =
                Modifier
                    .padding(it)
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IntroTextComposable("Is the property occupied?", "This helps us schedule the service and ensure minimal disruption.", horizontalAlignment = Alignment.Start)
            Spacer(modifier = Modifier.height(16.dp))
            occupancyDetails.forEach { details ->
                RoomSizeComposable(details.occupancyType, occupancyStatus == details.occupancyType) {
                    occupancyStatus = details.occupancyType
                    servicesViewModel.selectOccupancy(details)
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Takes all leftover height so the button sits at the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            // Only the exact string "Occupied" goes to the pests screen; any other type, such as
            // "Vacant" or "occupied", goes to the vacant house options.
            ParapetButton(text = "Continue", enabled = occupancyStatus != null, onClick = {
                if (occupancyStatus == "Occupied") {
                    navController.navigate("pests_screen")
                } else {
                    navController.navigate("vacant_house_options")
                }
            })
        }
    }
}
