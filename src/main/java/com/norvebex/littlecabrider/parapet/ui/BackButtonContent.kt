/*
 * Renders an icon button that pops the navigation controller's back stack when tapped, returning
 * to the previous destination.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class BackButtonContent(private val navController: NavController, ) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { navController.popBackStack() }) {
        }
    }
}
