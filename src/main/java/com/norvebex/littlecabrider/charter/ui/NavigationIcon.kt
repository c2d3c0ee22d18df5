/*
 * Draws a back-arrow icon button for the top bar. Clicking it finishes the hosting Activity
 * through ActivityFinishAction instead of popping the navigation back stack, so it leaves the
 * whole screen at once.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class NavigationIcon(
    private val navController: NavController
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = ActivityFinishAction(navController), content = { Icon(Icons.Default.ArrowBack, contentDescription = null) })
    }
}
