package com.norvebex.littlecabrider.charter.ui

import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection

/**
 * Needs at least three items in save order; shorter lists throw.
 */
internal object PassengerSelectionRestore : (List<Int>) -> PassengerSelection {
    override fun invoke(_value: List<Int>): PassengerSelection =
        PassengerSelection(_value[0], _value[1], _value[2])
}
