/*
 * Cleanup for a DisposableEffect: when the effect leaves composition or its keys change, it clears
 * the view model's state.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.DisposableEffectResult

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarTripDetailsViewModel

private class ScholarTripDetailsDisposable(
    private val viewModel: ScholarTripDetailsViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.clearState()
    }
}
