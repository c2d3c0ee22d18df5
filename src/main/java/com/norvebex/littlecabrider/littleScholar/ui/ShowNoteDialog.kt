package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/**
 * Named Function0 subclass that shows the note dialog.
 */
internal class ShowNoteDialog(
    private val showNoteDialogState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Only opens the dialog. Nothing here sets the flag back to false.
     */
    override fun invoke() {
        showNoteDialogState.value = true
    }
}
