/*
 * Binds a fixed index to the removal handler as a no-argument callback.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private class RemoveStopAction(private val onRemoveStop: (Int) -> Unit, private val i: Int) : () -> Unit {
    override fun invoke() {
        onRemoveStop(i)
    }
}
