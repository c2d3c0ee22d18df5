/*
 * Supplies one shared row-content lambda that shows a "Cancel" label at 11sp in starBoyMedium.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

internal object ComposableSingletonsTripDetailsComposable {
    /**
     * No color is set, so the label takes the surrounding content color rather than a fixed white.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
            fontSize = 11.sp,
            fontFamily = starBoyMedium
        )
    }
}
