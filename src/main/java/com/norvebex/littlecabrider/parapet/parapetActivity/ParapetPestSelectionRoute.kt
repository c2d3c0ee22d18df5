/*
 * Wraps PestSelectionScreen as a navigation destination. The stored controller and view model go
 * straight to the screen on each composition, so state lives in that view model rather than here.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvebex.littlecabrider.parapet.ui.PestSelectionScreen

class ParapetPestSelectionRoute(
    private val navController: NavHostController,
    private val viewModel: ParapetServicesViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        PestSelectionScreen(navController, viewModel)
    }
}
