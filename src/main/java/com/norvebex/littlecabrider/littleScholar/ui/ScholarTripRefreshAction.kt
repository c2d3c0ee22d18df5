/*
 * Reloads trip details for the given schedule id and first closes any open dialog.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarTripDetailsViewModel
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialogState

private class ScholarTripRefreshAction(
    private val viewModel: ScholarTripDetailsViewModel,
    private val activity: Activity,
    private val scheduleId: String,
    private val dialogState: MutableState<ScholarDialogState?>
) : () -> Unit {
    override fun invoke() {
        // Dismissal comes before the request, so the old dialog closes even if the fetch call
        // throws, and is gone when new details start loading.
        dialogState.value = null
        viewModel.getScholarTripDetails(activity, scheduleId)
    }
}
