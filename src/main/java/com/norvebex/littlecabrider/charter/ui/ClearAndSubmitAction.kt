/*
 * A callable action that clears the CharterViewModel first, then submits the amount "0" with the
 * corporate flag and false as the third argument.
 */
package com.norvebex.littlecabrider.charter.ui

import com.norvebex.littlecabrider.charter.CharterViewModel

internal class ClearAndSubmitAction(
    private val vm: CharterViewModel,
    private val onSubmit: (String, Boolean, Boolean) -> Unit,
    private val isCorporate: Boolean,
) : () -> Unit {
    override fun invoke() {
        vm.clear()
        onSubmit("0", isCorporate, false)
    }
}
