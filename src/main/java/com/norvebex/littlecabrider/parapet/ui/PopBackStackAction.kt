/*
 * Adapts a NavController into a no-argument callback that pops its back stack.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
