/*
 * Renders the "Proceed" label in white, using 16 sp medium text.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

/**
 * It needs a RowScope receiver, as button content does. Because the white is hard-coded, the text
 * does not follow the theme's content color.
 */
val ScholarBookRideLambda4: @Composable RowScope.() -> Unit = {
    Text(
        "Proceed", color = Color.White, fontSize = 16.sp,
        fontFamily = starBoyMedium
    )
}
