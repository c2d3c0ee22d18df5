/*
 * Callback that writes each received string into the given Compose state, replacing its previous
 * value.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

private class NoteDraftChange(private val draftState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        draftState.value = it
    }
}
