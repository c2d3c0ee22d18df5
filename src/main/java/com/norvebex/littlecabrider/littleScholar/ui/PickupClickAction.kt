/*
 * Function object that forwards every invocation to the supplied pickup callback.
 */
package com.norvebex.littlecabrider.littleScholar.ui

internal class PickupClickAction(
    private val onPickupClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onPickupClick()
    }
}
