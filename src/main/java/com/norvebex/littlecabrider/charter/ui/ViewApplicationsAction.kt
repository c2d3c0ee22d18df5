/*
 * Navigates the shared controller to the "charterApplications" route each time it is invoked.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.navigation.NavController

internal class ViewApplicationsAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() { navController.navigate("charterApplications") }
}
