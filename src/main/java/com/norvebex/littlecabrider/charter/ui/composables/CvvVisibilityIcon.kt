/*
 * Draws a 16 dp eye icon in a fixed color, chosen from a visibility flag. Reading the flag inside
 * invoke makes Compose redraw the icon when the flag changes, such as when CvvVisibilityToggle is
 * given the same state.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class CvvVisibilityIcon(
    private val cvvVisible: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // A true flag shows the crossed-out eye, and a false flag shows the open eye.
        val icon = if (cvvVisible.value) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility
        Icon(icon, null, Modifier.size(16.dp), tint = Color(0xFFBDBDBD))
    }
}
