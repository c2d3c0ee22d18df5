/*
 * Detaches an Observer<Boolean> from the activity's LiveBooleanActivityResumed when a Compose
 * disposable effect leaves composition, so the observer does not stay registered.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

import com.norvebex.littlecabrider.charter.CharterActivity

class ActivityObserverDisposable(
    private val activity: CharterActivity,
    private val observer: Observer<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        activity.LiveBooleanActivityResumed.removeObserver(observer)
    }
}
