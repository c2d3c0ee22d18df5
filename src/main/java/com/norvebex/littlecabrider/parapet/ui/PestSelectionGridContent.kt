/*
 * Fills a lazy grid with one card per pest from the list, marking each pest that appears in the
 * shared selection map and showing its stored level. Each item reads the selection state inside
 * its content, so a change to the map recomposes the cards. Selected pests are found by map key,
 * so the list and the map must hold equal Insect values.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember

import com.norvebex.littlecabrider.parapet.composables.PestCardComposable
import com.norvebex.littlecabrider.parapet.data.Insect

internal class PestSelectionGridContent(
    private val pestListServer: List<Insect>,
    private val selectedPests: androidx.compose.runtime.MutableState<Map<Insect, String>>,
    private val selectedPestForSheet: androidx.compose.runtime.MutableState<Insect?>,
    private val showSheet: androidx.compose.runtime.MutableState<Boolean>
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        with(lazyGridScope) {
            items(
                count = pestListServer.size,
                contentType = PestItemContentTypeWrapper({ null }, pestListServer)
            ) { idx ->
                val insect = pestListServer[idx]
                val isSelected = selectedPests.value.containsKey(insect)
                val level = selectedPests.value[insect]
                // Click handler is recreated only when the insect changes
                val onClick = remember(insect) { PestInsectClickHandler(insect, selectedPestForSheet, showSheet) }
                PestCardComposable(
                    name = insect.insectName,
                    imageUrl = insect.insectImageURL,
                    isSelected = isSelected,
                    level = level,
                    onClick = onClick
                )
            }
        }
    }
}
