/*
 * Renders the "Confirm Booking" label in white, using 16 sp medium text.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * The RowScope receiver restricts it to Row-scoped slots. Its explicit white color overrides
 * whatever content color the surrounding button sets.
 */
val ScholarBookRideLambda5: @Composable RowScope.() -> Unit = {
    Text(
        "Confirm Booking", color = Color.White, fontSize = 16.sp,
        fontFamily = starBoyMedium
    )
}
