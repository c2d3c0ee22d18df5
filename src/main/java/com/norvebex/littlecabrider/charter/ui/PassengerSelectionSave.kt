package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.saveable.SaverScope
import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection

/**
 * Saves a PassengerSelection as adults, children, infants; PassengerSelectionRestore reads them
 * back by index, so this order must stay fixed.
 */
internal object PassengerSelectionSave : (SaverScope, PassengerSelection) -> List<Int> {
    override fun invoke(scope: SaverScope, selection: PassengerSelection): List<Int> =
        listOf(selection.adults, selection.children, selection.infants)
}
