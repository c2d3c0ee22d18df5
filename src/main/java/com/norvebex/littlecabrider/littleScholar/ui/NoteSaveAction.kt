/*
 * Passes the draft's value to the save callback, reading it when invoked rather than when
 * constructed.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

internal class NoteSaveAction(
    private val onSave: (String) -> Unit,
    private val draft: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onSave(draft.value)
    }
}
