/*
 * Draws the filter chip at a given list index: it reads the chip string, marks it selected when it
 * equals the selected value, and on click hands the chip to onSelected. Unselected chips are white
 * with dark gray text and a faint gray border, and they switch to a littleBlue fill with white
 * text when selected.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class FilterChipsItem(
    private val items: List<String>,
    private val selected: String,
    private val onSelected: (String) -> Unit,
    private val littleBlue: Color
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // An index outside items throws; selection compares strings by equality, so equal chip
        // strings all show as selected together.
        val chip = items[index]
        // Zero border width on the selected chip leaves the littleBlue fill as its only outline.
        // The click object is remembered, so it is rebuilt only when its keys change.
        FilterChip(
            selected = chip == selected,
            onClick = remember(onSelected, chip) { FilterChipClickAction(onSelected, chip) },
            label = { FilterChipLabel(chip)() },
            colors = FilterChipDefaults.filterChipColors(
                containerColor = Color.White,
                labelColor = Color.DarkGray,
                selectedContainerColor = littleBlue,
                selectedLabelColor = Color.White
            ),
            border = FilterChipDefaults.filterChipBorder(
                enabled = true,
                selected = chip == selected,
                borderColor = Color.Gray.copy(alpha = 0.3f),
                selectedBorderColor = littleBlue,
                selectedBorderWidth = 0.dp
            )
        )
    }
}
