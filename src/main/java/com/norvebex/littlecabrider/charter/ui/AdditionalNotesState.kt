/*
 * Supplies a fresh text state for additional notes, starting empty; each call returns a new
 * holder.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AdditionalNotesState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> { return mutableStateOf("") }
}
