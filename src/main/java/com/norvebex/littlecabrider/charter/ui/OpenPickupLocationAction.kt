/*
 * When invoked, this opens a pickup location picker. Air charters navigate to the in-app
 * "locationSelection/pickup" route. Other charters hand the context and the pickup activity-result
 * launcher to openPlaces instead.
 */
package com.norvebex.littlecabrider.charter.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.navigation.NavController

internal class OpenPickupLocationAction(
    private val isAirCharter: kotlin.Boolean,
    private val navController: NavController,
    private val pickupLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (isAirCharter) navController.navigate("locationSelection/pickup")
        else openPlaces(context, pickupLauncher)
    }
}
