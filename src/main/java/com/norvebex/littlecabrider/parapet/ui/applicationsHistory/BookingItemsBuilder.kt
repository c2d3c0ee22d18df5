package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavController
import com.norvebex.littlecabrider.parapet.data.BookingData

/**
 * Builds the LazyColumn content that lists the filtered bookings
 */
private fun BookingItemsBuilder(
    filtered: List<BookingData>,
    navController: NavController
): LazyListScope.() -> Unit = {
    items(filtered) { booking ->
        BookingCard(
            model = booking,
            onClick = {
                navController.navigate(Checkmate.ParapetDetails.withArg(booking.orderId))
            }
        )
    }
}
