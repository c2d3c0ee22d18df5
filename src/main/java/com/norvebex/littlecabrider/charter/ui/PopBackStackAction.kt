/*
 * A callable that pops the NavController back stack once each time it is invoked.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.navigation.NavController

internal class PopBackStackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
