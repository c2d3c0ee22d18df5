/*
 * Packages a launchSA call with isPickup false as a () -> Unit. The activity and the three Compose
 * state holders are captured once when the object is built.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity

private class LaunchSaFalseAlt(
    private val activity: ScholarActivity,
    private val lastSAIsPickup: MutableState<Boolean>,
    private val pickupAddress: MutableState<String>,
    private val dropoffs: MutableState<List<ScholarStop>>
) : Function0<Unit> {
    override fun invoke() {
        // The state objects go through by reference, so any value they hold at call time is what
        // launchSA sees, not the value at construction.
        launchSA(
            activity = activity,
            lastSAIsPickup = lastSAIsPickup,
            pickupAddress = pickupAddress,
            dropoffs = dropoffs,
            isPickup = false
        )
    }
}
