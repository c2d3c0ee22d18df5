/*
 * Defines three reusable composable lambdas held as top-level values: a white title from a string
 * resource in the starboy font, a white left-arrow icon, and a fixed Go Back label in the
 * starBoyMedium font.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy

internal val lambda1: @Composable() () -> Unit = {
    Text(
        stringResource(id = R.string.charter_history),
        color = Color.White,
        fontFamily = starboy
    )
}
/**
 * A null content description leaves the icon unannounced to accessibility services.
 */
internal val lambda2: @Composable() () -> Unit = {
    Icon(
        imageVector = Icons.Default.KeyboardArrowLeft,
        contentDescription = null,
        tint = Color.White
    )
}
/**
 * The RowScope receiver means this lambda can only be invoked from row-scoped content slots.
 */
internal val lambda3: @Composable RowScope.() -> Unit = {
    Text(
        text = "Go Back",
        fontFamily = starBoyMedium,
    )
}
