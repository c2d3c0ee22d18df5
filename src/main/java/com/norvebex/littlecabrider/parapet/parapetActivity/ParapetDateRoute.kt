/*
 * Wraps DateScreen as a navigation destination. It passes the controller and view model from
 * construction to the screen whenever the destination composes.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvebex.littlecabrider.parapet.ui.DateScreen

class ParapetDateRoute(
    private val navController: NavHostController,
    private val viewModel: ParapetServicesViewModel
) {
    /**
     * As an invoke operator, an instance can be called like a composable destination's content
     * function.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        DateScreen(navController, viewModel)
    }
}
