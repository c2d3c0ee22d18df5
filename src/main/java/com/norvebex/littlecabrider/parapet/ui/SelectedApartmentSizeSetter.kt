/*
 * Callback that writes each given size into the shared state; it never sets the state back to
 * null.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState

private class SelectedApartmentSizeSetter (
    private val selectedApartmentSize: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(size: String) {
        selectedApartmentSize.value = size
    }
}
