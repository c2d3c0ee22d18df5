/*
 * Renders a payment picker: a title, a thin divider, then one tappable row per option. The row
 * whose text equals selectedPayment is tinted and shows a check mark. Selection state stays with
 * the caller: a tap only reports the row's index and text through onSelect. The highlight moves
 * only when the caller recomposes this with a new selectedPayment.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboyBold

@Composable
fun PaymentOptionsContent(
    options: List<String>,
    selectedPayment: String,
    onSelect: (Int, String) -> Unit,
    primaryBlue: Color
) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(
            text = "Select Payment",
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
            color = Color(0xFF1A1A2E),
            fontSize = 16.sp,
            fontFamily = starboyBold
        )

        // A 1.dp light-grey line separates the title from the option rows.
        Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFF0F0F0)))

        options.forEachIndexed { i, option ->
            val selected = option == selectedPayment
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(i, option) }
                    .background(if (selected) primaryBlue.copy(alpha = 0.04f) else Color.Transparent)
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = option,
                    color = if (selected) primaryBlue else Color(0xFF333333),
                    fontSize = 14.sp,
                    fontFamily = if (selected) starboyBold else starBoyMedium
                )
                // A null contentDescription makes the check decorative, so screen readers rely on
                // the row text alone.
                if (selected) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = primaryBlue
                    )
                }
            }
        }

        // Bottom spacing mirrors the Column's vertical padding so the last row isn't flush with
        // the edge.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
