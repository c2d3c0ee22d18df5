/*
 * An effect cleanup that removes the given observer from the activity's
 * LiveBooleanActivityResumed. This stops the observer from receiving further updates after the
 * effect is disposed.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity

class RemoveObserverDisposable(
    private val activity: ScholarActivity,
    private val observer: Observer<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        activity.LiveBooleanActivityResumed.removeObserver(observer)
    }
}
