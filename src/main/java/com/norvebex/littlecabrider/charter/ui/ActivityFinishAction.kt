/*
 * Closes the current screen by finishing the Activity behind the navigation controller's context.
 */
package com.norvebex.littlecabrider.charter.ui

import android.app.Activity

import androidx.navigation.NavController

internal class ActivityFinishAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        (navController.context as? Activity)?.finish()
    }
}
