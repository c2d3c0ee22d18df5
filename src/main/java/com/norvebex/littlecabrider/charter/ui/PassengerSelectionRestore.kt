/*
 * Rebuilds a PassengerSelection by position, so the saved list needs at least three entries in
 * adults, children, infants order.
 */
package com.norvebex.littlecabrider.charter.ui

import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection

internal object PassengerSelectionRestore : (List<Int>) -> PassengerSelection {
    override fun invoke(saved: List<Int>): PassengerSelection =
        PassengerSelection(saved[0], saved[1], saved[2])
}
