/*
 * Captures the counter so a no-argument call forwards it to onSubtractClicked.
 */
package com.norvebex.littlecabrider.charter.ui

internal class NumberOfVehiclesSubtractAction(
    private val onSubtractClicked: (String) -> Unit,
    private val counter: String,
) : () -> Unit {
    override fun invoke() {
        onSubtractClicked(counter)
    }
}
