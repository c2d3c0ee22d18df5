/*
 * Turns a tapped charter application into a booking details object, serialises it to JSON with
 * Gson and navigates to the individual payment route with that encoded JSON in the route path.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import android.net.Uri
import androidx.navigation.NavController
import com.norvebex.littlecabrider.charter.model.CharterApplication
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.utils.AppUtils2
import com.google.gson.Gson

class ApplicationDetailsAction(val navController: NavController) : (CharterApplication) -> Unit {
    override fun invoke(application: CharterApplication) {
        // Logs the passenger details under the "PassengerCount" tag before anything is built.
        AppUtils2.log(
            "PassengerCount",
            "Number of PAX: "+application.passengerDetails
        )
        // Null handover latitude becomes 0.0, and null addresses or handover type become empty
        // strings. Driver and car fields come only from the first vehicle, so a null or empty
        // vehicles list leaves them null.
        val charterDetails = CharterBookingDetails(application.corporate, application.department, null, application.vehicleType, application.priceCategory, application.handOverLat ?: 0.0, application.handOverLon, 0.0, 0.0, application.vehicleDetails, application.passengerDetails, application.fromDate, application.toDate, application.handOverAddress ?: "", application.dropOffAddress ?: "", application.handOverType ?: "", application.noVehicles, "", null, application.quoteAmount, application.status, application.applicationId, "", routeDescription = application.handOverType, handOverType = application.handOverType, charterType = application.charterType, wantAirportTransfer = application.wantsAirportTransfer ?: false, currency = application.currency, driverName = application.vehicles?.firstOrNull()?.driverName, driverPhone = application.vehicles?.firstOrNull()?.driverPhone, carModel = application.vehicles?.firstOrNull()?.model, carRegistration = application.vehicles?.firstOrNull()?.vehicleNumber, carMake = application.vehicles?.firstOrNull()?.make, vehicles = application.vehicles)
        val baseTripString = Gson().toJson(charterDetails)
        // Percent-encodes the JSON so that characters such as slashes and braces cannot split or
        // break the route segment; the value carries the whole object, not an id.
        val baseTripId = Uri.encode(baseTripString) as String
        navController.navigate("individual_payment/${baseTripId}")
    }
}
