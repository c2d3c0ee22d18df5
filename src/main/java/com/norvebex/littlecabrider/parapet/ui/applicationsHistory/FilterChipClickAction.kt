/*
 * Click handler that passes its captured chip string to the onSelected callback.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

internal class FilterChipClickAction(
    private val onSelected: (String) -> Unit,
    private val chip: String
) : () -> Unit {
    override fun invoke() {
        onSelected(chip)
    }
}
