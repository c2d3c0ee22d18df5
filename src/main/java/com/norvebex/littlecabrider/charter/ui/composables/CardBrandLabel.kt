/*
 * Shows a short card brand tag that follows the card number state. Reading the state inside invoke
 * makes Compose redraw the tag each time the number changes.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

internal class CardBrandLabel(
    private val cardNumber: MutableState<String>
) {

    @Composable
    operator fun invoke() {
        val digits = cardNumber.value
        // The brand is guessed from the first digit: 4 is Visa, 5 is Mastercard
        val firstDigit = digits.firstOrNull { it.isDigit() }
        // Only the first digit found counts, so " 4111" gives '4' and VISA, while "6011" or an
        // empty number falls to the else branch.
        val brandColor = when (firstDigit) {
            '4' -> Color(0xFF1A1F71)
            '5' -> Color(0xFFEB001B)
            else -> Color(0xFFBDBDBD)
        }
        val label = when (firstDigit) {
            '4' -> "VISA"
            '5' -> "MC"
            else -> ""
        }

        // An empty label means no brand matched, so nothing is drawn and the else color is never
        // shown.
        if (label.isNotEmpty()) {
            Text(
                text = label,
                color = brandColor,
                fontSize = 11.sp,
                fontFamily = starBoyMedium
            )
        }
    }
}
