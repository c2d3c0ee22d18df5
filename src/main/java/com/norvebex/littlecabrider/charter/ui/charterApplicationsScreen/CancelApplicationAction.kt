/*
 * Packages a cancel request as a no-argument callback.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import android.app.Activity
import com.norvebex.littlecabrider.charter.model.CharterApplication

/** Calls [CharterApplicationViewModel.cancelApplication] for the stored id and activity context. */
class CancelApplicationAction(
    private val viewModel: CharterApplicationViewModel,
    private val activity: Activity,
    private val application: CharterApplication
) : () -> Unit {
    /**
     * The id is read from the captured application only when the callback runs, and the activity
     * is passed through unchanged.
     */
    override fun invoke() = viewModel.cancelApplication(activity, application.applicationId)
}
