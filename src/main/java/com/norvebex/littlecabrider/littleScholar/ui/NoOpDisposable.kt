/*
 * A disposable effect result whose dispose does nothing, for effects that have nothing to clean
 * up.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
