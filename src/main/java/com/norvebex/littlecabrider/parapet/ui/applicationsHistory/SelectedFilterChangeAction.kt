/*
 * Writes the chosen filter into the shared MutableState, so composables reading it recompose.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import androidx.compose.runtime.MutableState

internal class SelectedFilterChangeAction(
    private val selectedFilter: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        selectedFilter.value = value
    }
}
