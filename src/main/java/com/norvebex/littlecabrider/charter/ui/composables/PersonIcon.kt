/*
 * Draws a 20 dp outlined person icon tinted with the color passed to the constructor. It has no
 * content description, so accessibility services skip it. Callers invoke the instance like a
 * composable.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class PersonIcon(
    private val littleBlue: Color
) {

    @Composable
    operator fun invoke() {
        Icon(Icons.Outlined.Person, null, Modifier.size(20.dp), tint = littleBlue)
    }
}
