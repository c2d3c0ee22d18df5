/*
 * Shows a success screen after a service booking, clears the booking state in the shared view
 * model on entry, and routes every way out back to the "parapet_landing" destination.
 * BookingConfirmationScreen owns the scaffold, the one-time reset and back handling, then centres
 * BookingConfirmationCard, which draws the message and the Go Home button. The system back button,
 * the top-bar navigation button and Go Home all call popBackStack with the same route and
 * inclusive = false, so each exit leaves the landing screen on top.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookingConfirmationScreen(
    navController: NavController,
    viewModel: ParapetServicesViewModel
) {
    // Reset the booking state once when the screen is first shown
    LaunchedEffect(Unit) {
        // Keying the effect on Unit means recompositions do not repeat the clear; it runs again
        // only if the screen leaves composition and is shown anew.
        viewModel.clearAfterBooking()
    }
    // Overrides the default back action, which would return to the booking flow behind this
    // screen, and pops straight to the landing route instead. If that route is not on the back
    // stack, popBackStack returns false and nothing is popped.
    BackHandler {
        navController.popBackStack("parapet_landing", inclusive = false)
    }
    Scaffold(
        topBar = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                // The app bar has an empty title and actions; it serves only as a white strip
                // holding the navigation button.
                TopAppBar(
                    title = {
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                            navController.popBackStack("parapet_landing", inclusive = false)
                        }
                        ) {
                        }
                    },
                    actions = {
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White
                    )
                )
                // Draws a faint line under the app bar, separating it from the tinted body below.
                Divider(
                    thickness = 1.dp,
                    color = Color.LightGray.copy(alpha = 0.5f)
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(Color(0xFFF4F7FE))
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the NavController is passed down, so the card has no access to the view model
            // and cannot change booking state.
            BookingConfirmationCard(navController = navController)
        }
    }
}

@Composable
fun BookingConfirmationCard(
    modifier: Modifier = Modifier, navController: NavController
) {
    // Resolved from app resources during composition, so the tick follows the app's green colour
    // resource.
    val littleGreen = colorResource(R.color.littleGreen)
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = "Check mark",
                modifier = Modifier.size(48.dp),
                tint = littleGreen
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = "Booking Confirmed",
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = starBoyMedium
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Your service has been successfully booked.",
                color = Color.Gray,
                fontSize = 14.sp,
                fontFamily = starBoyMedium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            // Enabled is fixed to true, so Go Home is always clickable. It pops to the same route
            // as the back paths above, giving users one consistent exit.
            ParapetButton(
                text = "Go Home",
                enabled = true,
                onClick = {
                    navController.popBackStack("parapet_landing", inclusive = false)
                })
        }
    }
}
