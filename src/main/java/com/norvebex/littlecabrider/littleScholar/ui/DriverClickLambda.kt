/*
 * Function object that forwards each no-argument invocation to the wrapped driver-click callback.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private class DriverClickLambda(
    private val onDriverClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onDriverClick()
}
