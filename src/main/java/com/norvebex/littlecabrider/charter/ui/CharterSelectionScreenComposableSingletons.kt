/*
 * Holds three reusable composable lambdas for the charter selection screen: a white title, a white
 * back-arrow icon and a 12sp bold history-button label. Both texts are read from string resources
 * during composition, so they follow the device locale.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.R

internal object `ComposableSingletons$CharterSelectionScreenKt` {
    internal val lambda_1 : @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.car_charter),
            color = Color.White,
            fontFamily = starboy
        )
    }
    internal val lambda_2 : @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = "backIcon",
            tint = Color.White
        )
    }
    /**
     * The RowScope receiver lets this text fill a slot that expects row content, such as a
     * button's content.
     */
    internal val lambda_3 : @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.charter_history_button),
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = starboyBold
        )
    }
}
