/*
 * Shows the fixed "Keep trip" label in starBoyMedium at 14 sp.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * The RowScope receiver means this can only be called inside a Row's content lambda.
 */
@Composable
fun RowScope.KeepTripText() {
    Text(text = "Keep trip", fontSize = 14.sp, fontFamily = starBoyMedium)
}
