/*
 * Runs when the owning disposable effect leaves composition: it dismisses the progress dialog if
 * one is held, then clears the view model's service charge state. A null dialog is skipped, but
 * the clearing step runs in every case.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

internal class ProgressDialogDisposer(
    private val viewModel: ParapetServicesViewModel,
    private val progressDialog: MutableState<SweetAlertDialog?>
) : DisposableEffectResult {
    override fun dispose() {
        progressDialog.value?.dismiss()
        viewModel.clearServiceChargeV2State()
    }
}
