/*
 * Shows a picker of residential property types taken from the booking held in the shared services
 * view model, lets the user mark one, and continues to a size screen for that type. The booking
 * flow is read as Compose state, so the list redraws whenever the view model publishes a new
 * booking. A tap records the choice in two places: a remembered local string that drives
 * highlighting and the Continue button, and the view model through selectHousingUnit. The local
 * choice starts as null whenever the screen enters composition, so Continue stays disabled until a
 * tap.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apartment
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.composables.PropertyTypeComposable
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResidentialPropertyTypeScreen(
    navController: NavController,
    servicesViewModel: ParapetServicesViewModel
) {
    // Collecting as state subscribes this composable to booking changes, so each new emission
    // recomposes the list below.
    val booking by servicesViewModel.booking.collectAsState()
    val selectedProperty = booking.selectedProperty

    // With no selected property the list is empty, and only the headings and a disabled Continue
    // button are shown.
    val residentialPropertyTypes = selectedProperty?.propertyDetails ?: emptyList()
    // Selection is compared by housingUnit text, so two entries sharing the same housingUnit would
    // both show as selected.
    var selectedPropertyType by remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {

                        }
                    },
                    actions = {},
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                )
                Divider(
                    thickness = 1.dp,
                    color = Color.LightGray.copy(alpha = 0.5f)
                )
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
                "What type of property is it?",
                "Select the type of your residential property.",
                horizontalAlignment = Alignment.Start
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Items appear in the order of propertyDetails, each followed by a 10 dp gap.
            residentialPropertyTypes.forEach { property ->
                PropertyTypeComposable(
                    title = property.housingUnit,
                    icon = Icons.Default.Apartment,
                    isSelected = selectedPropertyType == property.housingUnit,
                    onClick = {
                        selectedPropertyType = property.housingUnit
                        servicesViewModel.selectHousingUnit(property)
                    }
                )
                Spacer(modifier = Modifier.height(10.dp))
            }

            // The weighted spacer takes the leftover height, pushing the Continue button to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // Continue button
            ParapetButton(
                text = "Continue",
                enabled = selectedPropertyType != null,
                onClick = {
                    // Handle selection and navigate to respective size selector
                    when {
                        // Matching ignores case, so a housingUnit of "Apartment" goes to the same
                        // route as "APARTMENT".
                        selectedPropertyType.equals("APARTMENT", ignoreCase = true) -> navController.navigate("apartment_size") // Route to Apartment size selector
                        selectedPropertyType.equals("BUNGALOW", ignoreCase = true) -> navController.navigate("bungalow_size") // Route to Bungalow size selector
                    }
                }
            )
        }
    }
}
