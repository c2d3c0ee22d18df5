/*
 * Writes edited notes into shared Compose state.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class AdditionalNotesSetter(
    private val additionalNotes: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Input over 300 characters is dropped and the previous text kept, so exactly 300 is
        // accepted.
        if (value.length <= 300) {
            additionalNotes.value = value
        }
    }
}
