/*
 * Wraps VacantHouseOptions as a navigation destination. The controller and view model supplied at
 * construction reach the composable on every composition, so this class holds no state of its own
 * beyond them.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvebex.littlecabrider.parapet.ui.VacantHouseOptions

class ParapetVacantHouseOptionsRoute(
    private val navController: NavHostController,
    private val viewModel: ParapetServicesViewModel
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        VacantHouseOptions(navController, viewModel)
    }
}
