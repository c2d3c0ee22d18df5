/*
 * Shows the booking step where the user picks an infestation level for each selected pest, with
 * all data coming from the view model's booking state flow. The screen collects that state, takes
 * the level options from the selected occupancy, and passes the options, the pests, the current
 * selections and the view model to infestationLevelItems to fill the lazy list. The bottom bar's
 * Continue button goes to "customer_location" once the count of chosen levels reaches the pest
 * count, and the top bar's icon button pops the back stack.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norvebex.littlecabrider.parapet.data.Insect
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

/**
 * The opt-in is needed because TopAppBar and its defaults are experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfestationLevelScreen(
    navController: NavController,
    serviceViewModel: ParapetServicesViewModel,
) {

    // Get booking state from ViewModel
    val state by serviceViewModel.booking.collectAsState()
    // Each read comes from the collected state, so a new booking value from the view model
    // recomposes the list and the bottom bar together.
    val selectedPests = state.selectedPests
    val selectedInfestationLevels = state.selectedInfestationLevels
    val selectedOccupancy = state.selectedOccupancy
    // A null occupancy, a null infestation level or an empty level list all end as an empty list,
    // so the list items always get a non-null option list.
    val availableInfestationLevels =
        selectedOccupancy?.infestationLevel?.level?.takeIf { it.isNotEmpty() } ?: emptyList()

    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(
                            onClick = { navController.popBackStack() }
                        ) { }
                    },
                    actions = {},
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White,
                    )
                )

                Divider(
                    thickness = 1.dp,
                    color = Color.LightGray.copy(alpha = 0.5f)
                )
            }
        },
        bottomBar = {
            Surface(
                color = Color.White,
                tonalElevation = 4.dp,
                shadowElevation = 8.dp
            ) {
                // The bottom bar gets the same selections as the list, so the button's enabled
                // state follows each new selection.
                InfestationLevelSurfaceContent(
                    selectedInfestationLevels = selectedInfestationLevels,
                    selectedPests = selectedPests,
                    navController = navController
                )
            }
        }
    ) { pad ->


        Column(
            modifier = Modifier
                .padding(pad)
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
        ) {
            // Intro + spacing
            IntroTextComposable(
                "What is the level of infestation?",
                "Select for each pest.",
                horizontalAlignment = Alignment.Start
            )
            Spacer(Modifier.height(16.dp))


            LazyColumn {
                // This is a LazyListScope builder, so the rows it adds are composed lazily inside
                // this column.
                infestationLevelItems(
                    selectedPests = selectedPests,
                    availableInfestationLevels = availableInfestationLevels,
                    selectedInfestationLevels = selectedInfestationLevels,
                    serviceViewModel = serviceViewModel
                )

            }
        }
    }
}

// Bottom bar content; continues to the customer location step
@Composable
private fun InfestationLevelSurfaceContent(
    selectedInfestationLevels: Map<String, String>,
    selectedPests: List<Insect>,
    navController: NavController
) {
    // Only counts are compared. With 3 pests, 2 chosen levels gives 2 >= 3, which is false, so the
    // button is disabled. A third choice enables it. With no pests, 0 >= 0 keeps it enabled.
    Button(
        onClick = { navController.navigate("customer_location") },
        enabled = selectedInfestationLevels.size >= selectedPests.size,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text("Continue")
    }
}
