/*
 * Reusable placeholder lambda for dropdown selectors, internal so that it is visible only inside
 * this module.
 */
package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starboy

internal val selectOptionPlaceholder: @Composable () -> Unit = {
    Text(
        text = "Select option",
        fontSize = 14.sp,
        fontFamily = starboy
    )
}
