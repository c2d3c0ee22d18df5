/*
 * Shows gray "Type here" hint text at 13 sp in the regular font.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starboy

/**
 * The gray is fixed, so the hint keeps its color whatever the theme supplies.
 */
val ScholarBookRideLambda6: @Composable () -> Unit =
    { Text("Type here", color = Color.Gray, fontSize = 13.sp, fontFamily = starboy) }
