/*
 * Hosts the Little Scholar screens in Compose and relays place-search results back to them.
 * onCreate puts ScholarNav inside a Material theme. ScholarNav maps each route to its screen and
 * passes along the NavController, plus the path argument for the drivers and trip-details routes.
 * A place search started with request code PLACE_SEARCH returns through onActivityResult, which
 * packs the chosen place into a broadcast. placeSearchForPickup has to be set before the search
 * starts, since it is sent along to mark the place as pickup or not.
 */
package com.norvebex.littlecabrider.littleScholar.scholarActivity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.libraries.places.widget.Autocomplete
import com.norvebex.littlecabrider.littleScholar.ui.ScheduledRidesScreen
import com.norvebex.littlecabrider.littleScholar.ui.ScholarBookRideScreen
import com.norvebex.littlecabrider.littleScholar.ui.ScholarDriversScreen
import com.norvebex.littlecabrider.littleScholar.ui.ScholarTripDetailsScreen
import com.norvebex.littlecabrider.utils.AppUtils2
import com.norvebex.littlecabrider.utils.PaymentsHelper

/**
 * Little Scholar (school runs): booking a routine ("scholar_book_ride"), its drivers
 * ("scholar_drivers/{categoryId}"), the rider's schedules ("scholar_schedule") and a schedule's trips
 * ("scholar_trip_details/{scheduleId}"). The book-ride view model is the activity's, so the drivers
 * screen and the booking share the chosen driver.
 */
class ScholarActivity : PaymentsHelper() {

    /** Whether the place being searched (launchSA) is the pickup. */
    var placeSearchForPickup = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface {
                    // ScholarNav is created inside MaterialTheme and Surface so every screen it
                    // hosts draws with that theme.
                    ScholarNav()
                }
            }
        }
    }

    fun showComingSoon() {
        // No confirm listener is set, so OK runs only the dialog's own default handling.
        SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
            .setTitleText("Coming soon")
            .setContentText("This will be available soon.")
            .setConfirmText("OK")
            .show()
    }

    /** A place picked in the search (launchSA) goes to the book-ride screen as the app's place broadcast. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The superclass call comes first so it still sees every result, including the request
        // codes this class does not handle.
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled searches, other request codes and a missing result intent send nothing.
        if (requestCode == PLACE_SEARCH && resultCode == RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            // The label falls back from name to address to an empty string, and a place without
            // coordinates is sent as 0.0, 0.0. The receiver matches on the action and on the
            // method extra.
            val broadcast = Intent("com.craft.little.code")
                .putExtra("method", "PLACESELECTEDFROMSAVED")
                .putExtra("data2", place.name ?: place.address ?: "")
                .putExtra("data3", place.latLng?.latitude ?: 0.0)
                .putExtra("data4", place.latLng?.longitude ?: 0.0)
                .putExtra("isPickUpSelected", placeSearchForPickup)
            AppUtils2.sendBroadcast(this, broadcast)
        }
    }

    companion object {
        /**
         * This must equal the request code used when launching the place search, or its result is
         * ignored here.
         */
        const val PLACE_SEARCH = 4101
    }
}

@Composable
fun ScholarNav() {
    // Remembered so the navigation back stack survives recomposition.
    val navController = rememberNavController()
    // Booking is the first screen shown, and the other screens are reached by navigating with
    // these route strings.
    NavHost(navController = navController, startDestination = "scholar_book_ride") {
        composable("scholar_book_ride") { ScholarBookRideScreen(navController) }
        // The category id is filled into the route path, and a missing argument reaches the screen
        // as an empty string.
        composable(
            "scholar_drivers/{categoryId}",
            arguments = listOf(navArgument("categoryId") { type = NavType.StringType })
        ) { entry -> ScholarDriversScreen(navController, entry.arguments?.getString("categoryId") ?: "") }
        composable("scholar_schedule") { ScheduledRidesScreen(navController) }
        // The schedule id travels in the route path the same way, with an empty string if it is
        // absent.
        composable(
            "scholar_trip_details/{scheduleId}",
            arguments = listOf(navArgument("scheduleId") { type = NavType.StringType })
        ) { entry -> ScholarTripDetailsScreen(navController, entry.arguments?.getString("scheduleId") ?: "") }
    }
}
