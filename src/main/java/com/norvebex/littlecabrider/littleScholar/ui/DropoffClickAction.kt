/*
 * Function object that forwards every invocation to the supplied dropoff callback.
 */
package com.norvebex.littlecabrider.littleScholar.ui

internal class DropoffClickAction(
    private val onDropoffClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDropoffClick()
    }
}
