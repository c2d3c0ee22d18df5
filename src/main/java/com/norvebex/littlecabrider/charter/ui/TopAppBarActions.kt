/*
 * Fills the top app bar's action row with one ViewApplicationsButton. A click on it runs
 * ViewApplicationsAction, which moves the shared controller to the charterApplications route.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class TopAppBarActions(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        ViewApplicationsButton(ViewApplicationsAction(navController))
    }
}
