/*
 * Renders a charter booking as a white Material card of label and value rows, choosing which rows
 * to show from the booking's fields. RentalDetailsCard derives the currency, passenger count and
 * colors, then emits a RentalRow for each shown field. statusColor picks the color for the status
 * value, formatDate turns API timestamps into readable text, and formatValidAmount formats the
 * quote total. The card holds no state of its own and redraws purely from the booking it is given.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.utils.AppUtils2

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Composable
fun RentalDetailsCard(
    application: CharterBookingDetails, littleBlue: Color
) {
    // The case-insensitive air charter check drives both the default currency and whether the
    // airport transfer row appears.
    val isAirCharter = application.vehicleType.equals("Air Charter", ignoreCase = true)
    // Missing passenger data is shown as a total of 0.
    val totalPassengers = application.numberOfPAX?.total ?: 0
    // This local shadows the littleBlue parameter, so the Submitted status color comes from the
    // blue_primary resource rather than from the caller's value.
    val littleBlue = colorResource(R.color.blue_primary)
    val littleRed = colorResource(R.color.littleRed)
    val littleGreen = colorResource(R.color.littleGreen)
    val disabledColor = colorResource(R.color.disabled_color)
    // An empty currency falls back by vehicle type: an air charter shows "USD" and any other
    // vehicle shows "KES".
    val currency = if (application.currency.isNotEmpty()) {
        application.currency
    } else {
        if (isAirCharter) {
            "USD"
        } else {
            "KES"
        }
    }
    val airportTransferMessage = if (application.wantAirportTransfer) "Yes" else "No"
    val isOneWay: Boolean = application.airCharterType == "One-way"
    val isCorporate = application.corporateID != null
    AppUtils2.log("RentalDetailsCard", "isCorporate : ${application.corporateID} & ${application.department}")

    Card(
        modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(
            containerColor = Color.White
        ), elevation = CardDefaults.cardElevation(4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.charter_details),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                color = Color(0xFF111827),
                fontFamily = starBoyMedium
            )
            Spacer(modifier = Modifier.height(8.dp))

            // The Department row appears only when priceCategory equals "corporate" in any letter
            // case, and a null department prints as an empty value.
            val isCorporate = application.priceCategory.equals("corporate", ignoreCase = true)
            if(isCorporate) {
                RentalRow("Department", application.department?:"")
            }
            RentalRow(
                stringResource(R.string.from), formatDate(application.fromDateTime)
            )
            // The To row is skipped when toDateTime is null or empty, so the From date can stand
            // alone.
            if (!application.toDateTime.isNullOrEmpty()) {
                RentalRow(
                    stringResource(R.string.to_logistics), formatDate(application.toDateTime ?: "")
                )
            }
            RentalRow(stringResource(R.string.charter_pickup), application.pickupLocation)
            RentalRow(stringResource(R.string.charter_dropoff), application.dropoffLocation)
            // A null route description is shown as "Same as pickup".
            RentalRow(
                stringResource(R.string.route_description), application.routeDescription ?: "Same as pickup"
            )
            RentalRow(stringResource(R.string.charter_selected_vehicle), application.vehicleType)
            RentalRow("Type", application.vehicleName)
            RentalRow(stringResource(R.string.short_number_of_vehicles), application.numberOfVehicles.toString())
            RentalRow("Total Passengers", totalPassengers.toString())
            if (isAirCharter) {
                RentalRow("Airport transfer service", airportTransferMessage)
            }
            RentalRow("Category", application.priceCategory)

            // Passing a color here also makes RentalRow switch the value to the bold font.
            if (application.status != null) {
                RentalRow(
                    "Status", application.status, statusColor(
                        littleGreen, littleRed, littleBlue, application.status
                    )
                )
            }

            // The divider and Total row appear only when a quote exists. For example, currency
            // "KES" with a quote of 12500.75 shows "KES 12,500" under comma grouping.
            if (application.quoteAmount != null) {
                Divider(
                    modifier = Modifier.padding(vertical = 4.dp), color = Color.LightGray
                )
                RentalRow(
                    "Total", currency + " " + formatValidAmount(application.quoteAmount)
                )
            }
        }
    }
}

private fun statusColor(
    littleGreen: Color, littleRed: Color, littleBlue: Color, status: String
): Color {
    // Lowercasing lets "PAID" and "Paid" both map to green. Unknown statuses fall back to the same
    // dark gray as uncolored value text.
    return when (status.lowercase()) {
        "paid" -> littleGreen
        "submitted" -> littleBlue
        "declined" -> littleRed
        "approved" -> littleGreen
        else -> Color(0xFF111827)
    }
}

@Composable
fun RentalRow(label: String, value: String, color: Color? = null) {
    // SpaceBetween pushes the label left and the value right, and Top alignment keeps their first
    // lines level when a long value wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium.copy(color = Color(0xFF6B7280)),
            fontFamily = starBoyMedium
        )

        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            color = color ?: Color(0xFF111827),
            textAlign = TextAlign.End,
            fontFamily = if (color != null) starboyBold else starBoyMedium
        )
    }
}

/**
 * Returns a null or empty input as an empty string, and a parsed timestamp as "EEE, dd MMM at
 * hh:mm a", so 14:30 is shown as 02:30 PM.
 */
private fun formatDate(rawDate: String?): String {
    val calendarDate = rawDate ?: ""
    if (calendarDate.isNotEmpty()) {
        val apiFormats = listOf(
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"),
            DateTimeFormatter.ISO_DATE_TIME
        )

        val outputFormat = DateTimeFormatter.ofPattern("EEE, dd MMM")
        val timeFormat = DateTimeFormatter.ofPattern("hh:mm a")

        // Tries each pattern in order and keeps the first one that parses. A parse failure becomes
        // null, which moves on to the next pattern, and ISO_DATE_TIME comes last to also accept
        // offset or zoned strings.
        val dateTime: LocalDateTime? = apiFormats.firstNotNullOfOrNull { formatter ->
            try {
                val parsed = LocalDateTime.parse(calendarDate, formatter)
                parsed
            } catch (e: Exception) {
                null
            }
        }

        return if (dateTime != null) {
            val date = dateTime.format(outputFormat)
            val time = dateTime.format(timeFormat)
            "$date at $time"
        } else {
            // A string that no pattern accepts is shown unchanged, so the card still shows
            // something readable.
            calendarDate
        }
    }
    return calendarDate
}

internal fun formatValidAmount(quoteAmount: Double?): String {
    // toInt drops the fraction rather than rounding, so 99.99 becomes "99", and a null amount
    // prints "0". Grouping follows the default locale.
    return String.format("%,d", quoteAmount?.toInt() ?: 0)
}
