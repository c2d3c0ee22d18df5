/*
 * A Compose disposal hook that passes its receiver to AppUtils2 for unregistering when the owning
 * effect ends.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.DisposableEffectResult

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.utils.AppUtils2

/** DisposableEffectResult that unregisters a broadcast receiver when disposed. */
class ReceiverUnregisterDisposable(
    private val activity: ScholarActivity,
    private val receiver: ScholarBookRideReceiver
) : DisposableEffectResult {
    override fun dispose() {
        // This must be the same receiver instance that was registered for this effect.
        AppUtils2.unRegisterBroadcastReceiver(activity, receiver)
    }
}
