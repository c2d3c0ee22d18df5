/*
 * Shows a bedroom-count picker for the property chosen earlier in the booking flow, reading and
 * writing the booking state held by ParapetServicesViewModel. The screen collects the view model's
 * booking flow, lists the size options from the first unit detail of the selected property, and
 * highlights the one matching the stored room number. Tapping an option stores it through
 * selectRoomNumber, which updates the state and redraws the list. Continue is enabled only once a
 * room number is stored, and it then navigates to the occupancy route.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BungalowSizeScreen(
    navController: NavController,
    servicesViewModel: ParapetServicesViewModel
) {
    // collectAsState subscribes to the booking flow, so each state change made by selectRoomNumber
    // recomposes this screen with the new selection.
    val state by servicesViewModel.booking.collectAsState()

    // Get available room numbers from property details
    val availableRoomNumbers =
        state.selectedPropertyDetails?.unitDetails?.firstOrNull()?.propertySize ?: emptyList()
    // Falls back to "property" when no details or housing unit exist, so the heading reads "Select
    // property size"; a housing unit of "Apartment" gives "Select apartment size".
    val housingUnit = state.selectedPropertyDetails?.housingUnit?.lowercase() ?: "property"

    // Read again from state on every recomposition, so the highlight and the Continue button
    // follow the view model's value rather than local memory.
    var selectedRoomNumber = state.selectedRoomNumber

    Scaffold(

        topBar = {
            Column {
                // The back arrow pops this screen off the navigation stack, returning to the
                // previous step.
                TopAppBar(
                    title = { Text("") },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back",
                                tint = Color.Gray
                            )
                        }
                    },
                    actions = {
                        TextButton(onClick = { }) {
                            Text(text = "Exit")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White
                    )
                )
                Divider(thickness = 1.dp, color = Color.LightGray.copy(alpha = 0.5f))
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(innerPadding)
                .padding(16.dp)
        ) {
            IntroTextComposable(
                "Select $housingUnit size",
                "Choose the number of bedrooms in your property",
                horizontalAlignment = Alignment.Start
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Draws one option per entry, in list order, and draws nothing when the list is empty.
            // Matching is by string equality, so duplicate entries would be highlighted together.
            availableRoomNumbers.forEach { roomNumber ->
                RoomSizeComposable(
                    text = roomNumber,
                    selected = roomNumber == selectedRoomNumber,
                    onClick = {
                        servicesViewModel.selectRoomNumber(roomNumber)
                    }
                )
            }

            // Inside the Column, the weight takes the leftover height, which pushes the Continue
            // button to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // Disabled while no room number is stored. On tap, it writes the current value again
            // and then navigates to "occupancy_screen".
            ParapetButton(
                text = "Continue",
                enabled = selectedRoomNumber != null,
                onClick = {
                    servicesViewModel.selectRoomNumber(selectedRoomNumber ?: "")
                    navController.navigate("occupancy_screen")
                }
            )
        }
    }
}
