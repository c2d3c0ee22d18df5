/*
 * Renders one booking from the list as a ServiceHistoryComposable and passes most fields through
 * unchanged. The location is cleaned with cleanServiceLocation, and the amount is formatted with
 * toFormattedAmount behind a "KES " prefix. Tapping the item runs ServiceDetailsAction for that
 * booking.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.norvebex.littlecabrider.charter.cleanServiceLocation
import com.norvebex.littlecabrider.parapet.composables.ServiceHistoryComposable
import com.norvebex.littlecabrider.parapet.data.BookingData

internal class ServiceBookingItem(
    private val items: List<BookingData>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val booking = items[index]
        val serviceURL = booking.serviceURL
        // The click action is built anew on every recomposition and captures this booking and the
        // NavController.
        ServiceHistoryComposable(
            serviceType = booking.serviceType,
            houseSize = booking.houseSize,
            location = cleanServiceLocation(booking.location),
            status = booking.status,
            serviceDate = booking.serviceDate,
            amount = "KES ${booking.amount.toFormattedAmount()}",
            serviceURL = serviceURL,
            onClick = ServiceDetailsAction(booking, navController)
        )
    }
}
