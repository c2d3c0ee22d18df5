/*
 * Draws a back-arrow icon button whose tap pops the current destination off the given
 * NavController's back stack. It does this through PopBackStackAction.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class NavIconContent(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        // A new PopBackStackAction is built on each recomposition, and it wraps the same
        // controller.
        IconButton(
            onClick = PopBackStackAction(
                navController
            ),
            content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back") }
        )
    }
}
