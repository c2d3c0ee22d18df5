/*
 * Text-change handler that replaces the shared draft state's value with each new input string.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

internal class ScholarNoteDraftChange(
    private val draft: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        draft.value = text
    }
}
