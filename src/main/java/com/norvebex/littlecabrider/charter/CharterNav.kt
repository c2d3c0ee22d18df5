package com.norvebex.littlecabrider.charter

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.gson.Gson
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.ui.CharterListScreen
import com.norvebex.littlecabrider.charter.ui.CorporateCharterPaymentScreen
import com.norvebex.littlecabrider.charter.ui.LocationSelectionScreen
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationViewModel
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationsScreen

/**
 * The charter screens of CharterActivity: the booking form ("charterList"), the rider's bookings
 * ("charterApplications", where a push's application id is opened) and a booking's summary and
 * payment ("individual_payment/{json}"; "ViewCharterApplicationScreenOnly/{json}" shows the same summary
 * without paying) and an air charter's pickup or drop-off ("locationSelection/{type}"). A push (ScreenToOpen or
 * an application id) starts on the bookings. The draft-edit screen the bookings name is not in the app.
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
    val start = remember {
        if (screenToOpen.isNotEmpty() || deepLinkApplicationId.isNotEmpty()) "charterApplications" else "charterList"
    }
    NavHost(navController = navController, startDestination = start) {
        composable("charterList") {
            CharterListScreen(vm = vm, navController = navController)
        }
        composable("locationSelection/{type}") { entry ->
            LocationSelectionScreen(navController, entry.arguments?.getString("type") ?: "pickup")
        }
        composable("charterApplications") {
            CharterApplicationsScreen(
                viewModel = charterApplicationsViewModel,
                onBackClick = { if (!navController.popBackStack()) activity?.finish() },
                navController = navController,
                deepLinkApplicationId = deepLinkApplicationId
            )
        }
        listOf("individual_payment", "ViewCharterApplicationScreenOnly").forEach { route ->
            composable(
                "$route/{json}",
                arguments = listOf(navArgument("json") { type = NavType.StringType })
            ) { entry ->
                val details = remember(entry) {
                    Gson().fromJson(entry.arguments?.getString("json"), CharterBookingDetails::class.java)
                }
                CorporateCharterPaymentScreen(
                    charterApplicationDetails = details,
                    vm = vm,
                    viewModel = charterApplicationsViewModel,
                    navController = navController,
                    viewOnly = route == "ViewCharterApplicationScreenOnly"
                )
            }
        }
    }
}
