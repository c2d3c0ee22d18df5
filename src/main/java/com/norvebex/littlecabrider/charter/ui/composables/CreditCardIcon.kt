/*
 * Draws a 20 dp outlined credit card icon tinted with the color passed to the constructor. It has
 * no content description, so accessibility services skip it. Callers invoke the instance like a
 * composable function.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class CreditCardIcon(
    private val littleBlue: Color
) {

    @Composable
    operator fun invoke() {
        Icon(Icons.Outlined.CreditCard, null, Modifier.size(20.dp), tint = littleBlue)
    }
}
