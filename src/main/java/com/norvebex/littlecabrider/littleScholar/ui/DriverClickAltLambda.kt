/*
 * Wraps a driver-click callback as a no-argument function object that forwards each invocation.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private class DriverClickAltLambda(
    private val onDriverClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onDriverClick()
}
