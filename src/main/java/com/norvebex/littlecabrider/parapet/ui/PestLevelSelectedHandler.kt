/*
 * Records a chosen level for one pest in the shared selection map, then hides the sheet and clears
 * its pest.
 */
package com.norvebex.littlecabrider.parapet.ui

import com.norvebex.littlecabrider.parapet.data.Insect

internal class PestLevelSelectedHandler(
    private val pest: Insect,
    private val selectedPests: androidx.compose.runtime.MutableState<Map<Insect, String>>,
    private val showSheet: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedPestForSheet: androidx.compose.runtime.MutableState<Insect?>
) : (String) -> Unit {
    override fun invoke(level: String) {
        // Adding a pest that is already selected replaces its previous level, so each pest keeps
        // one level.
        selectedPests.value = selectedPests.value + (pest to level)
        showSheet.value = false
        selectedPestForSheet.value = null
    }
}
