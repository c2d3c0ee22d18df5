/*
 * Shows a black back-arrow icon button, described as "Back" for accessibility, whose click pops
 * the NavController back stack.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

internal class NavigationBackButton(
    private val navController: NavController
) {
    @Composable
    operator fun invoke() {
        // The click action is not remembered, so each recomposition builds a new
        // PopBackStackAction.
        IconButton(
            onClick = PopBackStackAction(navController),
            content = { Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.Black) }
        )
    }
}
