/*
 * Draws one filter chip's label: the stored chip string, converted by toChipLabel, shown as 12 sp
 * text in the starBoyMedium font.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.charter.ui.starBoyMedium

internal class FilterChipLabel(
    private val chip: String
) {
    @Composable
    operator fun invoke() {
        Text(
            text = chip.toChipLabel(),
            fontFamily = starBoyMedium,
            fontSize = 12.sp
        )
    }
}
