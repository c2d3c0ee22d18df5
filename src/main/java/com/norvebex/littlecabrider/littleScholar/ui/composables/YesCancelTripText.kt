/*
 * Shows the fixed "Yes, cancel trip" label in white starBoyMedium at 14 sp.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starBoyMedium

@Composable
fun RowScope.YesCancelTripText() {
    // White is set explicitly here, whereas the keep-trip label takes the surrounding content
    // color.
    Text(text = "Yes, cancel trip", fontSize = 14.sp, color = Color.White, fontFamily = starBoyMedium)

}
