/*
 * Holds composable lambdas for the corporate charter payment screen: a bold white title, a
 * back-arrow icon and a summary body. The body lists booking details as label and value pairs
 * through SummaryRow, then draws a thin divider. Below it come the amount and admin fee rows,
 * which pass true as a third argument.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$CorporateCharterPaymentScreenKt` {
    internal val lambda_1 : @Composable () -> Unit = { Text("Car Rentals", color = Color.White, fontWeight = FontWeight.Bold)}
    internal val lambda_2 : @Composable () -> Unit = { Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = "Back", tint = Color.White)}
    /**
     * Every label and value here is a string literal, so the summary shows the same text on each
     * composition.
     */
    internal val lambda_3 : @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
        ) {
            SummaryRow("From", "03/07/25, 10:00am")
            SummaryRow("Location", "Riverside Dr.")
            SummaryRow("Quantity", "5 Seats")
            SummaryRow("Type of Car", "Toyota Allianz")
            SummaryRow("Drive Preference", "Self-Drive")

            Spacer(modifier = Modifier.height(24.dp))

            // Divider line
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = Color(0x33101010))
            )

            Spacer(modifier = Modifier.height(16.dp))

            SummaryRow("Amount", "10,000", true)
            SummaryRow("Admin Fee", "193.00", true)
        }
    }
}
