/*
 * Wraps navigation to the "scholar_schedule" route as a no-argument function for click handlers.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.navigation.NavController

private class NavigateToScheduleAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("scholar_schedule")
    }
}
