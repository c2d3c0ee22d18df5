package com.norvebex.littlecabrider.charter.ui

import androidx.navigation.NavController

// Navigates to the charter applications screen, popping up to and including it and launching it single-top
internal class NavigateToApplications(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("charterApplications") {
            // Removing the existing charterApplications entry first leaves one copy on the back
            // stack, so Back skips stale instances.
            popUpTo("charterApplications") { inclusive = true }
            launchSingleTop = true
        }
    }
}
