/*
 * Wraps one PriceRow, flagged with isTotal, in a padded white card so the total can stand on its
 * own; totalAmount goes to PriceRow unchanged as a Double.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The amount to pay, as the total row of the price card.
 */
@Composable
fun TotalAmountCard(totalAmount: Double) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Box is written with its full package because this file does not import it; 16dp padding
        // insets the row from the card edge.
        androidx.compose.foundation.layout.Box(modifier = Modifier.padding(16.dp)) {
            PriceRow("Total Amount", totalAmount, isTotal = true)
        }
    }
}
