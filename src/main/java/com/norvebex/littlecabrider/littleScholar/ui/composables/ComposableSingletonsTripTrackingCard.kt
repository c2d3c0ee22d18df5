/*
 * Defines two shared row-content lambdas, each a white 14sp starBoyMedium label, one reading "Show
 * trip codes" and the other "Track Trip"; both are created once with the object and reused.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium

internal object ComposableSingletonsTripTrackingCard {
    /**
     * Differs from lambda2 only in its text.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Show trip codes",
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = starBoyMedium
        )
    }

    /**
     * A separate instance, so each label can be passed to its own row slot.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = "Track Trip",
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = starBoyMedium
        )
    }
}
