package com.norvebex.littlecabrider.parapet.ui

import androidx.navigation.NavController

/**
 * Pops the back stack; a leaf action invoked on a tap.
 */
internal class PopBackStackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // The Boolean result is ignored, so a tap with nothing left to pop does nothing.
        navController.popBackStack()
    }
}
