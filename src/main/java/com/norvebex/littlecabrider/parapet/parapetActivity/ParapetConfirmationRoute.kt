/*
 * Wraps ConfirmationScreen as a navigation destination. The controller and view model fixed at
 * construction are handed to the screen on every composition, so the screen works with whatever
 * state that view model holds.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvebex.littlecabrider.parapet.ui.ConfirmationScreen

class ParapetConfirmationRoute(
    private val navController: NavHostController,
    private val viewModel: ParapetServicesViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ConfirmationScreen(navController, viewModel)
    }
}
