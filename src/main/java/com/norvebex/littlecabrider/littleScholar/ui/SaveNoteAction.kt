/*
 * Save callback that reads the draft state only when invoked, so the handler gets the latest text.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

private class SaveNoteAction(private val onSave: (String) -> Unit, private val draftState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        onSave(draftState.value)
    }
}
