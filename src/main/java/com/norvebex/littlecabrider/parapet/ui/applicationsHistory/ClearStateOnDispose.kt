/*
 * Effect cleanup that calls the view model's clearState once the disposable effect is disposed.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import androidx.compose.runtime.DisposableEffectResult

internal class ClearStateOnDispose(
    private val viewModel: ParapetApplicationsViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.clearState()
    }
}
