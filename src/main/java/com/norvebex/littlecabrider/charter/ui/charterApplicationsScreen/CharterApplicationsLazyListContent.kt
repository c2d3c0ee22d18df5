/*
 * Renders charter applications as cards in a lazy list, one card per application. Each
 * application's status decides which callbacks its card gets: closed statuses get neither an
 * action nor a pay handler, and paying also requires a quote amount. The pay handler flattens the
 * application into a booking details object, serialises it to JSON and passes it to the payment
 * route through the navigation controller. The receiving screen must therefore decode that same
 * shape.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavController
import com.norvebex.littlecabrider.charter.model.CharterApplication
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.ui.composables.CharterApplicationCard
import com.google.gson.Gson

/**
 * Because it implements Function1 over LazyListScope, an instance can be passed wherever lazy list
 * content is expected; the three colour values are only forwarded to each card.
 */
class CharterApplicationsLazyListContent(
    private val filteredApplications: List<CharterApplication>,
    private val littleBlue: Long,
    private val littleGreen: Long,
    private val littleRed: Long,
    private val navController: NavController,
    private val viewModel: CharterApplicationViewModel,
    private val activity: Activity?
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Statuses are upper-cased before matching, so "paid" and "Paid" both count as PAID. For
        // example, a "Quoted" application with quoteAmount 5000 gets both an action and a pay
        // handler, while a "cancelled" one with a quote gets neither.
        lazyListScope.items(
            items = filteredApplications
        ) { application ->
            CharterApplicationCard(
                application = application,
                onClick = { app -> onApplicationClick(navController) },
                onActionClick = when (application.status.uppercase()) {
                    "CANCELLED", "PAID", "DECLINED" -> null
                    else -> ApplicationAction(viewModel, activity, application)
                },
                // Payment is only offered for quoted applications that are still open
                onPayClick = if (application.quoteAmount != null && application.status.uppercase() !in listOf(
                        "PAID",
                        "CANCELLED",
                        "DECLINED"
                    )
                ) {
                    {
                        // Obtain details from the application you want to pay for
                        val details = CharterBookingDetails(
                            corporate = application.corporate,
                            department = application.department,
                            vehicle = application.vehicleType,
                            priceCategory = application.priceCategory,
                            pickupLat = application.handOverLat ?: 0.0,
                            pickupLng = application.handOverLon,
                            originLat = 0.0,
                            originLng = 0.0,
                            vehicleDetails = application.vehicleDetails,
                            passengerDetails = application.passengerDetails,
                            fromDate = application.fromDate,
                            toDate = application.toDate,
                            originAddress = application.handOverAddress ?: "",
                            destinationAddress = application.dropOffAddress ?: "",
                            handOverType = application.handOverType ?: "",
                            noVehicles = application.noVehicles,
                            paystackRef = "",
                            approvalStatus = null,
                            status = application.status,
                            applicationId = application.applicationId,
                            quoteId = "",
                            tripType = application.handOverType,
                            charterPurpose = application.charterType,
                            wantAirportTransfer = application.wantsAirportTransfer ?: false,
                            quoteAmount = application.quoteAmount,
                            currency = application.currency,
                            driverName = application.vehicles?.firstOrNull()?.driverName,
                            driverPhone = application.vehicles?.firstOrNull()?.driverPhone,
                            vehicleModel = application.vehicles?.firstOrNull()?.model,
                            registrationNumber = application.vehicles?.firstOrNull()?.vehicleNumber,
                            vehicleMake = application.vehicles?.firstOrNull()?.make,
                            assignedVehicles = application.vehicles
                        )

                        // Pass the full details object to the payment screen
                        val encodedDetails = Uri.encode(Gson().toJson(details))
                        // Uri.encode escapes the slashes, braces and quotes in the JSON so the
                        // whole object stays one path segment of the route. A missing hand-over
                        // latitude and both origin coordinates are sent as 0.0. The driver and
                        // vehicle fields come from the first assigned vehicle and are null when
                        // there is none.
                        navController.navigate("individual_payment/${encodedDetails}")
                    }
                } else null,
                littleBlue = littleBlue,
                littleGreen = littleGreen,
                littleRed = littleRed
            )
        }
    }
}
