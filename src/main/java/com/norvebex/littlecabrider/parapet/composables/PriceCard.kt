/*
 * Shows a price breakdown as a full-width white card. PriceCard stacks three PriceRow calls for
 * the service fee, taxes and total, and each PriceRow puts a label and a formatted amount at
 * opposite ends of one line. The isTotal flag alone decides which row gets the larger bold text
 * and the blue amount.
 */
package com.norvebex.littlecabrider.parapet.composables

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun PriceCard(serviceFee: Double, taxes: Double, total: Double) {
    val context = LocalContext.current
    val cabrideBlue = Color(context.getColor(R.color.blue_primary))

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The fee and tax rows use the line-item style; the last row uses the total style.
            PriceRow("Service Fee", serviceFee, isTotal = false)
            // The 12dp spacers are the only gaps between rows, while the column's 16dp padding
            // keeps every row away from the card edge.
            Spacer(modifier = Modifier.height(12.dp))
            PriceRow("Taxes & Fees", taxes, isTotal = false)
            Spacer(modifier = Modifier.height(12.dp))
            PriceRow("Total", total, isTotal = true)
        }
    }
}

@Composable
fun PriceRow(label: String, amount: Double, isTotal: Boolean) {
    val context = LocalContext.current
    // Reads the blue colour resource through the current Context on each composition; only the
    // total's amount is drawn in it.
    val cabrideBlue = Color(context.getColor(R.color.blue_primary))

    // SpaceBetween pins the label to the left edge and the amount to the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            color = if (isTotal) Color.DarkGray else Color.Gray,
            fontSize = if (isTotal) 18.sp else 15.sp,
            fontWeight = if (isTotal) FontWeight.Bold else FontWeight.Normal,
            fontFamily = starBoyMedium
        )
        // toLong drops the fractional part rather than rounding, and %,d adds the default locale's
        // grouping separators, so 1234.99 becomes KES 1,234 in an English locale and -0.7 becomes
        // KES 0.
        Text(
            "KES ${String.format("%,d", amount.toLong())}",
            color = if (isTotal) cabrideBlue else Color.DarkGray,
            fontSize = if (isTotal) 20.sp else 15.sp,
            fontWeight = if (isTotal) FontWeight.Bold else FontWeight.Medium,
            fontFamily = starBoyMedium
        )
    }
}
