/*
 * Wraps an end-click callback as a function object that forwards every call.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private class EndClickAction(private val onEndClick: () -> Unit) : () -> Unit {
    override fun invoke(){
        onEndClick()
    }
}
