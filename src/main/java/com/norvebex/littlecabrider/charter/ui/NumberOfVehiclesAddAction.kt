/*
 * Binds the counter so a no-argument click passes it to onAddClicked.
 */
package com.norvebex.littlecabrider.charter.ui

internal class NumberOfVehiclesAddAction(
    private val onAddClicked: (String) -> Unit,
    private val counter: String,
) : () -> Unit {
    override fun invoke() {
        onAddClicked(counter)
    }
}
