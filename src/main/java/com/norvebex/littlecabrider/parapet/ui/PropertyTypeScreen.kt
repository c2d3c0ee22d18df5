/*
 * Lists the property types of the service currently selected in the booking state and records the
 * user's choice before moving on to the combined booking screen. Booking state comes from
 * ParapetServicesViewModel as Compose state, so the screen redraws whenever the selected service
 * changes. If the service has exactly one property type, a launched effect selects it
 * automatically and replaces this screen with the booking screen. Otherwise each type is shown as
 * a tappable option, and tapping one stores it on the view model before navigating.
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
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norvebex.littlecabrider.parapet.composables.OptionsComposable
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PropertyTypeScreen(
    navController: NavController,
    servicesViewModel: ParapetServicesViewModel
) {
    // collectAsState turns the view model's booking stream into Compose state, so each new value
    // recomposes this screen.
    val bookingState by servicesViewModel.booking.collectAsState()
    val selectedService = bookingState.selectedService
    // With no selected service the list is empty, so no options are drawn and the auto-skip effect
    // below does nothing.
    val properties = selectedService?.properties ?: emptyList()

    // With only one property type there is nothing to choose, so skip straight to booking
    LaunchedEffect(properties) {
        // The effect is keyed on properties, so it runs on first composition and again if the list
        // changes; lists with zero or several entries fall through without navigating.
        if (properties.size == 1) {
            servicesViewModel.selectPropertyType(properties[0])
            navController.navigate("combined_booking_screen") {
                // Removing this screen from the back stack, inclusive, means Back from the booking
                // screen skips past it; returning here would re-enter composition and run the
                // auto-skip again.
                popUpTo("parapet_property_type") { inclusive = true }
            }
        }
    }

    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopAppBar(
                    title = { /* No title here, it's in the heading section */ },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(
                                imageVector = Icons.Default.ArrowBackIosNew,
                                contentDescription = "Back",
                                tint = Color.Black.copy(alpha = 0.7f)
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = { }) {
                            Icon(Icons.Outlined.Home, null,tint = Color.Black.copy(alpha = 0.7f))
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
                .padding(innerPadding)
                .fillMaxSize()
                .background(Color(0xFFF4F7FE))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading sits in the content area rather than in the app bar, which is why the
            // app bar's title slot is left empty.
            IntroTextComposable(
                "Type of Property",
                "Please select the type of property for the service.",
                horizontalAlignment = Alignment.Start
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Options are drawn in list order, each followed by an 8dp gap, and every option uses
            // the same home icon and description text.
            properties.forEach { property ->
                OptionsComposable(
                    title = property.propertyType,
                    icon = Icons.Default.Home,
                    description = "For homes, apartments, etc.",
                    onClick = {
                        servicesViewModel.selectPropertyType(property)
                        if (property.propertyType.equals("RESIDENTIAL", ignoreCase = true)) {
                            // Unlike the auto-skip, this navigation keeps this screen on the back
                            // stack, so Back from the booking screen returns here to choose again.
                            navController.navigate("combined_booking_screen")
                        } else {
                            navController.navigate("combined_booking_screen")
                        }
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
