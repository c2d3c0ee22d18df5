/*
 * Keeps a single row-content lambda that draws a white "Done" label at 14sp in starBoyMedium,
 * built once with the object and shared by every caller.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

internal object ComposableSingletonsTripCodesDialog {
    /**
     * The RowScope receiver lets this fill any content slot that expects row content.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Done",
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = starBoyMedium
        )
    }
}
