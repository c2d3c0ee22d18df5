/*
 * A composable back-arrow icon button that pops the navigation back stack when tapped; the
 * instance holds the NavController and is called like a function from composition.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class BackButtonContent(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { navController.popBackStack() },
            content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
        )
    }
}
