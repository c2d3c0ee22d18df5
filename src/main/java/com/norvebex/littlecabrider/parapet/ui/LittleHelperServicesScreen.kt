/*
 * Lists the services held in ParapetServicesViewModel's UI state and routes the user onward. Four
 * effects react to that state: a one-time fetch when no data is held, an automatic jump to the
 * landing route when there is exactly one service with exactly one active merchant, a blocking
 * progress dialog tied to isLoading, and an error dialog whose Retry fetches again. Each listed
 * service records its selection in the view model before navigating.
 */
package com.norvebex.littlecabrider.parapet.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.parapet.composables.OptionsComposable
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LittleHelperServicesScreen(
    navController: NavController,
    servicesViewModel: ParapetServicesViewModel
) {
    val state = servicesViewModel.uiState.collectAsState().value
    val context = LocalContext.current
    // The dialogs and getServices need an Activity, so if the context is not one the composable
    // returns early and draws nothing.
    val activity = context as? Activity ?: return

    // Kept across recompositions so the loading effect can dismiss the same dialog it showed; null
    // means no progress dialog is on screen.
    var progressDialog by remember { mutableStateOf<SweetAlertDialog?>(null) }

    // Initial fetch
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once each time the screen enters composition, and it is skipped
        // when the view model already holds data.
        if (state.data == null) {
            servicesViewModel.getServices(activity)
        }
    }

    // Navigation on success
    LaunchedEffect(state.data) {
        // Runs again whenever the data reference changes. Example: one service whose merchants are
        // [active, inactive] filters to one active merchant, so both selections are stored and the
        // user goes straight to the landing route. Two services, or two active merchants, leave
        // the user on this list.
        state.data?.let { config ->
            if (config.size == 1) {
                val merchant = config[0].merchants.filter { merchant -> merchant.isActive }
                if(merchant.size == 1) {
                    servicesViewModel.selectService(config[0])
                    servicesViewModel.selectMerchant(merchant[0])

                    navController.navigate("parapet_landing") {
                        // Removing services_landing, inclusive, from the back stack means Back
                        // from the landing route does not come back here.
                        popUpTo("services_landing") { inclusive = true }
                    }
                }
            }
        }
    }

    // Loading handling
    LaunchedEffect(state.isLoading) {
        if (state.isLoading) {
            // Any earlier dialog is dismissed first, so two progress dialogs cannot stack if
            // isLoading turns true again.
            progressDialog?.dismiss()
            val dialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("Loading")
                .setContentText("Fetching services...")
            // The dialog cannot be cancelled, so it stays until the else branch runs when
            // isLoading turns false.
            dialog.setCancelable(false)
            dialog.show()
            progressDialog = dialog
        } else {
            progressDialog?.dismissWithAnimation()
            progressDialog = null
        }
    }

    // Error handling
    LaunchedEffect(state.error) {
        // The isLoading check keeps the error dialog from opening over the progress dialog.
        // Because the effect is keyed only on error, the same message arriving twice does not
        // reopen it.
        if (state.error != null && !state.isLoading) {
            SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(state.error)
                .setConfirmText("Retry")
                .setConfirmClickListener {
                    it.dismissWithAnimation()
                    // Retry starts a fresh fetch, and the state changes that follow drive the
                    // loading and error effects again.
                    servicesViewModel.getServices(activity)
                }
                .setCancelText("Cancel")
                .setCancelClickListener { it.dismissWithAnimation() }
                .show()
        }
    }

    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text("Services", fontWeight = FontWeight.Medium) },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                        }
                    },
                    actions = {
                        // Avatar placeholder
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(CircleShape)
                                .background(Color.LightGray)
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White
                    )
                )
                Divider(thickness = 1.dp, color = Color.LightGray.copy(alpha = 0.5f))
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(Color(0xFFF4F7FE))
                .padding(16.dp)
        ) {
            IntroTextComposable(
                "Available Services",
                "Please select the type of service.",
                horizontalAlignment = Alignment.Start
            )
            Spacer(modifier = Modifier.height(24.dp))

            // The options are hidden while loading, even when older data is still held.
            if (!state.isLoading && state.data != null) {
                // Each service becomes one option showing its name and URL. A click sets the
                // service on the view model before navigating to merchant_list_screen.
                state.data.forEach { response ->
                    OptionsComposable(
                        title = response.serviceName,
                        icon = Icons.Default.CleaningServices,
                        description = response.serviceURL,
                        onClick = {
                            servicesViewModel.selectService(response)
                            navController.navigate("merchant_list_screen")
                        },
                        enabled = true
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}
