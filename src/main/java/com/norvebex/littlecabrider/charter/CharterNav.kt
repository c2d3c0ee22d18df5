package com.norvebex.littlecabrider.charter

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationViewModel
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationsScreen

/**
 * The charter screens of CharterActivity. Of the routes the screens navigate to, only
 * "charterApplications" (the rider's bookings, where a push's application id is opened) has its
 * screen in the app; the booking form, payment, edit/view and location screens are not.
 */
@Composable
fun CharterNav(
    vm: CharterViewModel,
    charterApplicationsViewModel: CharterApplicationViewModel,
    screenToOpen: String,
    deepLinkApplicationId: String
) {
    val navController = rememberNavController()
    val activity = LocalContext.current as? Activity
    NavHost(navController = navController, startDestination = "charterApplications") {
        composable("charterApplications") {
            CharterApplicationsScreen(
                viewModel = charterApplicationsViewModel,
                onBackClick = { if (!navController.popBackStack()) activity?.finish() },
                navController = navController,
                deepLinkApplicationId = deepLinkApplicationId
            )
        }
    }
}
