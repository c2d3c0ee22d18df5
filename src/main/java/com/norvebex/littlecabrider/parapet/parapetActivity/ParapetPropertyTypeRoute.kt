/*
 * Wraps PropertyTypeScreen as a navigation destination. It holds the controller and view model
 * from construction and hands both to the screen each time the destination composes.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvebex.littlecabrider.parapet.ui.PropertyTypeScreen

class ParapetPropertyTypeRoute(
    private val navController: NavHostController,
    private val viewModel: ParapetServicesViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        PropertyTypeScreen(navController, viewModel)
    }
}
