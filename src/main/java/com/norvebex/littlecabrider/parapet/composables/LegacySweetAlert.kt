/*
 * Mirrors loading and error state into a SweetAlert dialog over the hosting Activity. One
 * remembered dialog is replaced each time isLoading or errorMessage changes. Loading takes
 * priority over an error, and when neither is set, no dialog stays open.
 */
package com.norvebex.littlecabrider.parapet.composables

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

import cn.pedant.SweetAlert.SweetAlertDialog

@Composable
fun LegacySweetAlertHandler(
    isLoading: Boolean,
    errorMessage: String?,
    onRetry: () -> Unit
) {
    // Without an Activity context no dialog can be built, so nothing is shown.
    val activity = LocalContext.current as? Activity ?: return

    var dialog by remember { mutableStateOf<SweetAlertDialog?>(null) }

    DisposableEffect(isLoading, errorMessage) {
        if (isLoading) {
            dialog?.dismiss()
            dialog = SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("Loading")
                .setContentText("Fetching services...")
                .apply {
                    // Back presses and outside taps can't close the progress dialog; only a change
                    // of inputs or disposal does.
                    setCancelable(false)
                    show()
                }
        } else if (errorMessage != null) {
            dialog?.dismiss()
            dialog = SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Error")
                .setContentText(errorMessage)
                .setConfirmText("Retry")
                .setConfirmClickListener { sweetAlertDialog ->
                    sweetAlertDialog.dismissWithAnimation()
                    // The dialog is dismissed before onRetry runs, so a caller that then sets
                    // isLoading gets the progress dialog in its place.
                    onRetry()
                }
                .setCancelText("Cancel")
                .setCancelClickListener { sweetAlertDialog ->
                    sweetAlertDialog.dismissWithAnimation()
                }
                .apply {
                    show()
                }
        } else {
            dialog?.dismissWithAnimation()
            dialog = null
        }

        onDispose {
            dialog?.dismiss()
            dialog = null
        }
    }
}
