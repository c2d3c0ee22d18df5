/*
 * Wraps CommercialPropertiesScreen as a navigation destination. It keeps the NavHostController
 * given at construction and passes it to the screen each time the destination composes.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvebex.littlecabrider.parapet.ui.CommercialPropertiesScreen

class ParapetCommercialPropertiesRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Unlike the other routes here, no view model is passed on.
        CommercialPropertiesScreen(navController)
    }
}
