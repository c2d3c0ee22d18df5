/*
 * Renders the "Cancel" label at 14 sp in the medium font.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * Color.Unspecified makes the text take the surrounding content color, so it matches the color the
 * enclosing Row-scoped button provides.
 */
val ScholarBookRideLambda7: @Composable RowScope.() -> Unit = {
    Text(
        "Cancel", color = Color.Unspecified, fontSize = 14.sp,
        fontFamily = starBoyMedium
    )
}
