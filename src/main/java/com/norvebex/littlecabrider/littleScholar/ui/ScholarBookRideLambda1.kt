/*
 * Renders the "Book Ride" title in white bold text at 18 sp.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starboyBold

/**
 * It takes no receiver, so it fits any plain composable slot.
 */
val ScholarBookRideLambda1: @Composable () -> Unit = {
    Text("Book Ride", color = Color.White, fontSize = 18.sp, fontFamily = starboyBold)
}
