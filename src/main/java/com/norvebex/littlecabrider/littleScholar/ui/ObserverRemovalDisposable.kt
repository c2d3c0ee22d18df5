/*
 * Ties an observer's lifetime to a Compose DisposableEffect, whose dispose runs when the effect
 * leaves composition or its keys change.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity

/** DisposableEffectResult that removes [observer] from [activity]'s LiveBooleanActivityResumed on dispose. */
class ObserverRemovalDisposable(
    private val activity: ScholarActivity,
    private val observer: Observer<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        // LiveData removes observers by instance, so this must be the same object that was
        // registered.
        activity.LiveBooleanActivityResumed.removeObserver(observer)
    }
}
