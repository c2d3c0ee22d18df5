package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/**
 * Named Function0 subclass that clears the notes.
 */
internal class ClearNotes(
    private val notesState: MutableState<String>
) : () -> Unit {
    /**
     * Resets to the empty string, the same value NotesState starts with.
     */
    override fun invoke() {
        notesState.value = ""
    }
}
