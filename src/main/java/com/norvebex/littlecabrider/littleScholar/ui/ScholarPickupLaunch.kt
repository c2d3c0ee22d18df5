/*
 * Wraps a call to launchSA as a no-argument callback for the pickup address, holding the activity
 * and the three shared states that it passes along unchanged.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity

/**
 * Named Function0 subclass that calls launchSA for the pickup address.
 */
internal class ScholarPickupLaunch(
    private val activity: ScholarActivity,
    private val lastSAIsPickupState: MutableState<Boolean>,
    private val pickupAddressState: MutableState<String>,
    private val dropoffAddressState: MutableState<String>
) : () -> Unit {
    /**
     * Both address states are handed over even for pickup, so launchSA receives the same arguments
     * as the dropoff callback except for the flag.
     */
    override fun invoke() = launchSA(
        activity          = activity,
        lastSAIsPickupSt  = lastSAIsPickupState,
        pickupState       = pickupAddressState,
        dropoffState      = dropoffAddressState,
        isPickup          = true
    )
}
