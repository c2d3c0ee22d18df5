/*
 * Creates a new Compose state for the notes text, initially empty.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object NotesState : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
