package com.norvebex.littlecabrider.charter.ui

/**
 * Ignores the flag, so any selection change here has no effect.
 */
private object LocationPickerCardListener : (Boolean) -> Unit {
    override fun invoke(_selected: Boolean) = Unit
}
