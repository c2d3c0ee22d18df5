/*
 * Forwards each invocation unchanged to the wrapped onStartClick callback.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private class ScholarStartClickAction(
    private val onStartClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onStartClick()
    }
}
