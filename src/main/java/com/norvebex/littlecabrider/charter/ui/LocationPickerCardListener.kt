/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.norvebex.littlecabrider.charter.ui

internal object LocationPickerCardListener : (Boolean) -> Unit {
    override fun invoke(_selected: Boolean) = Unit
}
