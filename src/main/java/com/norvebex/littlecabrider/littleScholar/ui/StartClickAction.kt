/*
 * Function object that hands each invocation to the wrapped start-click callback.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private class StartClickAction(private val onStartClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onStartClick()
    }
}
