/*
 * Renders a small "Scheduled Rides" label in white, using 11 sp medium text.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * The RowScope receiver limits it to Row-scoped slots. The fixed white color ignores any content
 * color the enclosing slot provides.
 */
val ScholarBookRideLambda3: @Composable RowScope.() -> Unit = {
    Text(
        "Scheduled Rides", color = Color.White, fontSize = 11.sp,
        fontFamily = starBoyMedium
    )
}
