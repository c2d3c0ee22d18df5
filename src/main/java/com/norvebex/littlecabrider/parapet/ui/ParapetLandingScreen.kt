/*
 * Landing screen for the parapet flow: it shows a logo, a greeting and three options, and reacts
 * to the view model's uiState with a loading dialog, an error dialog with retry, and deferred
 * navigation. The new-request option navigates at once when services data is already present.
 * Otherwise it sets isNavigating and asks the view model to fetch, and an effect keyed on data and
 * isNavigating navigates once loading ends with data. The remembered isNavigating and
 * progressDialog values are shared by the three effects and the click handlers.
 */
package com.norvebex.littlecabrider.parapet.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.Handyman
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.parapet.composables.OptionsComposable
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

@Composable
fun ParapetLandingScreen(
    navController: NavController,
    servicesViewModel: ParapetServicesViewModel
) {
    // The dialogs and getServices need an Activity, so when the context is not one the composable
    // returns early and draws nothing.
    val activity = LocalContext.current as? Activity ?: return
    val state by servicesViewModel.uiState.collectAsState()

    // Records that the user asked to proceed before services were loaded, so data arriving later
    // leads to navigation only after such a request.
    var isNavigating by remember { mutableStateOf(false) }
    // Keeps the single progress dialog so the non-loading branch below can dismiss it.
    var progressDialog by remember { mutableStateOf<SweetAlertDialog?>(null) }

    // Show/hide loading dialog
    LaunchedEffect(state.isLoading) {
        if (state.isLoading) {
            // Dismissing any dialog still held before creating a new one keeps repeated loading
            // cycles from stacking progress dialogs.
            progressDialog?.dismiss()
            progressDialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("Loading")
                .setContentText("Fetching services...")
                .apply { setCancelable(false) }
            progressDialog?.show()
        } else {
            progressDialog?.dismissWithAnimation()
            // Clearing the reference lets the next loading cycle start from an empty slot.
            progressDialog = null
        }
    }

    // Handle navigation after data loaded
    LaunchedEffect(state.data, isNavigating) {
        // Example: a tap with data null sets isNavigating and starts the fetch; when isLoading
        // turns false with data set, this effect re-runs because data changed, and it navigates
        // once. The flag is reset first so a later re-run with the same data does not navigate
        // again.
        if (state.data != null && !state.isLoading && isNavigating) {
            isNavigating = false
            navController.navigate("parapet_property_type")
        }
    }

    // Handle error dialog
    LaunchedEffect(state.error) {
        // The effect restarts only when the error value changes, and the dialog is shown only once
        // loading has finished.
        if (state.error != null && !state.isLoading) {
            // Drops any pending navigation so that data arriving after the error does not navigate
            // without a new request.
            isNavigating = false
            SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(state.error)
                .setConfirmText("Retry")
                .setConfirmClickListener {
                    it.dismissWithAnimation()
                    // Retry re-arms the navigation flag, so a successful reload goes straight on
                    // to the property type screen.
                    isNavigating = true
                    servicesViewModel.getServices(activity)
                }
                .setCancelText("Cancel")
                .setCancelClickListener { it.dismissWithAnimation() }
                .show()
        }
    }

    // Layout
    Scaffold { contentPadding ->
        Column(
            modifier = Modifier
                .background(Color(0xFFF4F7FE))
                .padding(contentPadding)
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LogoComposable()
            Spacer(modifier = Modifier.height(16.dp))
            IntroTextComposable("Welcome", "Choose what you'd like to do.")
            Spacer(modifier = Modifier.height(12.dp))

            OptionsComposable(
                "Start a New Service Request",
                Icons.Default.AddCircleOutline,
                onClick = {
                    // Services already loaded: go straight on, otherwise load them first
                    if (state.data != null) {
                        navController.navigate("parapet_property_type")
                    } else {
                        isNavigating = true
                        servicesViewModel.getServices(activity)
                    }
                }
            )

            Spacer(modifier = Modifier.height(8.dp))
            // This option and the support option navigate directly and do not read or change the
            // services state.
            OptionsComposable(
                "View Past Services",
                Icons.Default.History,
                onClick = { navController.navigate("applications_history") }
            )

            Spacer(modifier = Modifier.height(8.dp))
            OptionsComposable(
                "Contact Support",
                Icons.Default.SupportAgent,
                onClick = { navController.navigate("contacts_screen") }
            )
        }
    }
}

@Composable
fun LogoComposable() {
    val context = LocalContext.current
    // The primary color is read from the app's color resource through the current context.
    val primaryColor = Color(context.getColor(R.color.blue_primary))
    Card(
        modifier = Modifier.size(120.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(6.dp),
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A fixed icon is centred inside the 120dp white card, which has 12dp corners and
                // 6dp elevation.
                Icon(
                    imageVector = Icons.Default.Handyman,
                    contentDescription = "Parapet & Drainage",
                    modifier = Modifier.size(48.dp)
                )
            }
        }
    )
}

/**
 * Stacks a bold 20sp black title over a gray medium-weight subtitle, aligned horizontally by
 * horizontalAlignment.
 */
@Composable
fun IntroTextComposable(
    title: String,
    subtitle: String = "",
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        Text(
            title,
            color = Color.Black,
            fontSize = 20.sp, fontFamily = starboyBold
        )
        // A fixed 10dp gap separates the title from the subtitle. It is applied even when the
        // subtitle is left at its empty default.
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            subtitle,
            color = Color.Gray,
            fontFamily = starBoyMedium
        )
    }
}
