/*
 * Pops the NavController back stack like PopBackStackAction; popBackStack's Boolean result is
 * discarded.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import androidx.navigation.NavController

internal class PopBackStackTopBarAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
