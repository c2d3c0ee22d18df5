/*
 * An effect cleanup that passes the activity and its PlaceSelectedReceiver to
 * AppUtils2.unRegisterBroadcastReceiver when the effect is disposed.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.DisposableEffectResult
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.utils.AppUtils2

class UnregisterReceiverDisposable(
    private val activity: ScholarActivity,
    private val receiver: PlaceSelectedReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        AppUtils2.unRegisterBroadcastReceiver(activity, receiver)
    }
}
