/*
 * Wraps a remove-driver callback as a no-argument function object that forwards each invocation.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private class RemoveDriverLambda(
    private val onRemoveDriver: () -> Unit
) : () -> Unit {
    override fun invoke() = onRemoveDriver()
}
