/*
 * When invoked, this opens a dropoff location picker. Air charters navigate to the in-app
 * "locationSelection/dropoff" route. Other charters hand the context and the dropoff
 * activity-result launcher to openPlaces instead.
 */
package com.norvebex.littlecabrider.charter.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.navigation.NavController

internal class OpenDropoffLocationAction(
    private val isAirCharter: Boolean,
    private val navController: NavController,
    private val dropoffLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (isAirCharter) navController.navigate("locationSelection/dropoff")
        else openPlaces(context, dropoffLauncher)
    }
}
