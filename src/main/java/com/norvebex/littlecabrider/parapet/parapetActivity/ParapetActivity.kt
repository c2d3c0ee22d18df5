package com.norvebex.littlecabrider.parapet.parapetActivity

import androidx.activity.ComponentActivity
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import com.norvebex.littlecabrider.parapet.ui.applicationsHistory.ParapetApplicationsViewModel

/**
 * Both view models are scoped to the hosting activity, so every destination below shares one
 * instance and booking state survives moving between screens. The cast throws if this is composed
 * under a context that is not a ComponentActivity.
 */
@Composable
fun ParapetNavigation(
    viewModel: ParapetServicesViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity),
    parapetApplicationsViewModel: ParapetApplicationsViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
) {
    // Remembered so the back stack survives recomposition; every screen gets this same controller.
    val navController = rememberNavController()

    // Forward navigation slides the new screen in from the right and pushes the old one left; back
    // navigation mirrors both, each over 300 ms.
    NavHost(
        navController = navController,
        startDestination = "services_landing",
        enterTransition = {
            slideInHorizontally(
                animationSpec = tween(300),
                initialOffsetX = { it }
            )
        },
        exitTransition = {
            slideOutHorizontally(
                animationSpec = tween(300),
                targetOffsetX = { -it }
            )
        },
        popEnterTransition = {
            slideInHorizontally(
                animationSpec = tween(300),
                initialOffsetX = { -it }
            )
        },
        popExitTransition = {
            slideOutHorizontally(
                animationSpec = tween(300),
                targetOffsetX = { it }
            )
        }
    ) {
        // Route strings here must match the ones passed to navigate() exactly, or navigation fails
        // at runtime.
        composable(route = "services_landing") {
            ServicesLandingScreen(
                navController = navController,
                viewModel = viewModel
            )
        }
        composable(route = "merchant_list_screen") {
            MerchantListScreen(
                navController = navController,
                viewModel = viewModel
            )
        }
        composable(route = "parapet_landing") {
            ParapetLandingScreen(
                navController = navController,
                viewModel = viewModel
            )
        }
        composable(route = "parapet_property_type") {
            ParapetPropertyTypeScreen(
                navController = navController,
                viewModel = viewModel
            )
        }
        composable(route = "commercial_property_screen") {
            CommercialPropertyScreen(
                navController = navController
            )
        }
        composable(route = "pests_screen") {
            PestsScreen(navController = navController, viewModel = viewModel)
        }
        composable(route = "vacant_house_options") {
            VacantHouseOptionsScreen(navController = navController, viewModel = viewModel)
        }
        composable(route = "date_screen") {
            DateScreen(navController = navController, viewModel = viewModel)
        }
        composable(route = "confirmation_screen") {
            ConfirmationScreen(navController = navController, viewModel = viewModel)
        }
        composable(route = "payment_screen") {
            PaymentScreen(navController = navController, viewModel = viewModel)
        }
        composable(route = "success_screen") {
            SuccessScreen(navController = navController, viewModel = viewModel)
        }
        composable(route = "applications_history") {
            ApplicationsHistoryScreen(navController = navController, viewModel = parapetApplicationsViewModel)
        }
        // serviceJson is carried as a path segment, so callers must URI-encode the JSON (for
        // example any '/') or the route will not match.
        composable(
            route = "service_details/{serviceJson}",
            arguments = listOf(navArgument("serviceJson") { type = NavType.StringType })
        ) {
            ServiceDetailsScreen(
                navController = navController,
                viewModel = parapetApplicationsViewModel,
                servicesViewModel = viewModel
            )
        }
        composable(route = "contacts_screen") {
            ContactsScreen(navController = navController)
        }
        composable(route = "site_visit_form_screen") {
            SiteVisitFormScreen(navController = navController, viewModel = viewModel)
        }
        composable(route = "combined_booking_screen") {
            CombinedBookingScreen(navController = navController, viewModel = viewModel)
        }

    }
}
