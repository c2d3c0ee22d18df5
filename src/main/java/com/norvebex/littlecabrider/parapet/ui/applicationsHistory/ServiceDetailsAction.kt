/*
 * Navigates to service_details, passing the booking as Gson JSON, URI-encoded into the route.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import android.net.Uri
import androidx.navigation.NavController
import com.norvebex.littlecabrider.parapet.data.BookingData
import com.google.gson.Gson

internal class ServiceDetailsAction(
    private val booking: BookingData,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        val bookingJson = Gson().toJson(booking)
        // Encoding stops slashes or spaces in the JSON from breaking the route path.
        val encodedData = Uri.encode(bookingJson)
        navController.navigate("service_details/$encodedData")
    }
}
