/*
 * Hosts the Little Helper pest-control booking flow as a Compose activity whose whole UI is one
 * navigation graph. onCreate wraps ParapetNavigation in a Material theme and surface.
 * ParapetNavigation creates two view models scoped to the activity and one NavController, then
 * maps string routes to screens, starting at "services_landing". Every destination that needs
 * booking or history state receives the same two instances, so data entered on one screen is
 * visible on later ones. Only "service_details" takes an argument: a JSON string that Gson turns
 * back into BookingData.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import com.google.gson.Gson
import com.norvebex.littlecabrider.parapet.data.BookingData
import com.norvebex.littlecabrider.parapet.ui.BookingConfirmationScreen
import com.norvebex.littlecabrider.parapet.ui.CombinedBookingScreen
import com.norvebex.littlecabrider.parapet.ui.CommercialPropertiesScreen
import com.norvebex.littlecabrider.parapet.ui.ConfirmationScreen
import com.norvebex.littlecabrider.parapet.ui.ContactsScreen
import com.norvebex.littlecabrider.parapet.ui.DateScreen
import com.norvebex.littlecabrider.parapet.ui.LittleHelperServicesScreen
import com.norvebex.littlecabrider.parapet.ui.MerchantListScreen
import com.norvebex.littlecabrider.parapet.ui.ParapetLandingScreen
import com.norvebex.littlecabrider.parapet.ui.PaymentScreen
import com.norvebex.littlecabrider.parapet.ui.PestSelectionScreen
import com.norvebex.littlecabrider.parapet.ui.PropertyTypeScreen
import com.norvebex.littlecabrider.parapet.ui.SiteVisitFormScreen
import com.norvebex.littlecabrider.parapet.ui.VacantHouseOptions
import com.norvebex.littlecabrider.parapet.ui.applicationsHistory.ParapetApplicationsScreen
import com.norvebex.littlecabrider.parapet.ui.applicationsHistory.ParapetApplicationsViewModel
import com.norvebex.littlecabrider.parapet.ui.applicationsHistory.ServiceDetailsScreen
import com.norvebex.littlecabrider.utils.PaymentsHelper

/**
 * The Little Helper (pest control) booking: AppUtils2.moduleScreen opens it for the LITTLEHELPER
 * module. Its screens share the activity-scoped view models of ParapetNavigation and use the
 * payment members of PaymentsHelper (wallets, M-Pesa checks, the resume flag).
 */
class ParapetActivity : PaymentsHelper() {

    /**
     * super.onCreate runs first so the activity is fully initialized before Compose content is
     * attached to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface {
                    // Called with its defaults, so both view models come from this activity's
                    // ViewModelStore and live as long as the activity.
                    ParapetNavigation()
                }
            }
        }
    }

    companion object {
        /** The parapet home (ParapetLandingScreen's route), where "Back to Home" returns. */
        const val PARAPET_HOME_SCREEN = "parapet_landing"
    }
}

/**
 * The defaults cast LocalContext.current to ComponentActivity, so this composable must be hosted
 * directly in such an activity or the cast throws ClassCastException. Because the owner is the
 * activity and not a back stack entry, popping a screen does not clear the state it wrote.
 */
@Composable
fun ParapetNavigation(
    viewModel: ParapetServicesViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity),
    parapetApplicationsViewModel: ParapetApplicationsViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
) {
    // rememberNavController keeps the controller and its back stack across recompositions. Every
    // screen gets this one controller and moves between the routes below by their exact strings.
    val navController = rememberNavController()

    // Forward navigation slides the new screen in from the right edge (offset equal to its full
    // width) while the old one leaves to the left. Popping reverses both directions. Each
    // animation lasts 300 ms.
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
        // Start destination. Navigating to a route string that is not declared here throws
        // IllegalArgumentException at runtime, so renamed routes must be changed at every caller.
        composable(route = "services_landing") {
            LittleHelperServicesScreen(
                navController = navController,
                servicesViewModel = viewModel
            )
        }
        composable(route = "merchant_list_screen") {
            MerchantListScreen(
                navController = navController,
                servicesViewModel = viewModel
            )
        }
        // This literal must stay equal to ParapetActivity.PARAPET_HOME_SCREEN, since "Back to
        // Home" navigates by that constant.
        composable(route = "parapet_landing") {
            ParapetLandingScreen(
                navController = navController,
                servicesViewModel = viewModel
            )
        }
        composable(route = "parapet_property_type") {
            PropertyTypeScreen(
                navController = navController,
                servicesViewModel = viewModel
            )
        }
        // Receives only the controller, not the shared services view model.
        composable(route = "commercial_property_screen") {
            CommercialPropertiesScreen(
                navController = navController
            )
        }
        composable(route = "pests_screen") {
            PestSelectionScreen(navController = navController, servicesViewModel = viewModel)
        }
        composable(route = "vacant_house_options") {
            VacantHouseOptions(navController = navController, servicesViewModel = viewModel)
        }
        composable(route = "date_screen") {
            DateScreen(navController = navController, serviceViewModel = viewModel)
        }
        composable(route = "confirmation_screen") {
            ConfirmationScreen(navController = navController, serviceViewModel = viewModel)
        }
        // Payment and the success screen after it share the services view model, so what the
        // payment step stores can be read by the confirmation screen.
        composable(route = "payment_screen") {
            PaymentScreen(navController = navController, viewModel = viewModel)
        }
        composable(route = "success_screen") {
            BookingConfirmationScreen(navController = navController, viewModel = viewModel)
        }
        // History screens use the second activity-scoped view model, which is separate from the
        // booking state.
        composable(route = "applications_history") {
            ParapetApplicationsScreen(navController = navController, viewModel = parapetApplicationsViewModel)
        }
        // The JSON travels as a path segment, so characters such as "/" or "?" in it must be
        // encoded by the caller or the route will not match.
        composable(
            route = "service_details/{serviceJson}",
            arguments = listOf(navArgument("serviceJson") { type = NavType.StringType })
        ) {
            // The argument is decoded afresh whenever this destination composes. JSON fields
            // missing from the string are left at Gson's defaults for BookingData. This screen
            // gets both view models.
            ServiceDetailsScreen(
                service = Gson().fromJson(it.arguments?.getString("serviceJson"), BookingData::class.java),
                navController = navController,
                viewModel = parapetApplicationsViewModel,
                servicesViewModel = viewModel
            )
        }
        // Receives only the controller.
        composable(route = "contacts_screen") {
            ContactsScreen(navController = navController)
        }
        // The site visit form and the combined booking screen both write to the same shared
        // services view model as the main flow.
        composable(route = "site_visit_form_screen") {
            SiteVisitFormScreen(navController = navController, viewModel = viewModel)
        }
        composable(route = "combined_booking_screen") {
            CombinedBookingScreen(navController = navController, viewModel = viewModel)
        }

    }
}
