/*
 * Packages a launchSA call as a no-argument function whose isPickup flag is fixed to true. The
 * activity and the three shared state holders are captured when it is built.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity

private class LaunchSaTrue(
    private val activity: ScholarActivity,
    private val lastSAIsPickup: MutableState<Boolean>,
    private val pickupAddress: MutableState<String>,
    private val dropoffs: MutableState<List<ScholarStop>>
) : Function0<Unit> {
    override fun invoke() {
        // Forwards the captured state holders as they are, so launchSA works on the current shared
        // state whenever the function runs.
        launchSA(
            activity = activity,
            lastSAIsPickup = lastSAIsPickup,
            pickupAddress = pickupAddress,
            dropoffs = dropoffs,
            isPickup = true
        )
    }
}
