/*
 * Wraps a call to launchSA as a no-argument callback for the dropoff address, holding the activity
 * and the three shared states that it passes along unchanged.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity

/**
 * Named Function0 subclass that calls launchSA for the dropoff address.
 */
internal class ScholarDropoffLaunch(
    private val activity: ScholarActivity,
    private val lastSAIsPickupState: MutableState<Boolean>,
    private val pickupAddressState: MutableState<String>,
    private val dropoffAddressState: MutableState<String>
) : () -> Unit {
    /**
     * Passing isPickup as false is the only difference from ScholarPickupLaunch, which passes true
     * with the same other arguments.
     */
    override fun invoke() = launchSA(
        activity          = activity,
        lastSAIsPickupSt  = lastSAIsPickupState,
        pickupState       = pickupAddressState,
        dropoffState      = dropoffAddressState,
        isPickup          = false
    )
}
