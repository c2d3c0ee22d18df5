/*
 * Deselects one pest: drops it from the shared selection map, then hides the sheet and clears its
 * pest.
 */
package com.norvebex.littlecabrider.parapet.ui

import com.norvebex.littlecabrider.parapet.data.Insect

internal class PestDeselectHandler(
    private val pest: Insect,
    private val selectedPests: androidx.compose.runtime.MutableState<Map<Insect, String>>,
    private val showSheet: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedPestForSheet: androidx.compose.runtime.MutableState<Insect?>
) : () -> Unit {
    override fun invoke() {
        // Assigning a new map notifies state observers, and removing an absent pest leaves the
        // contents unchanged.
        selectedPests.value = selectedPests.value - pest
        showSheet.value = false
        selectedPestForSheet.value = null
    }
}
