/*
 * Forwards each invocation unchanged to the wrapped onEndClick callback.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private class ScholarEndClickAction(
    private val onEndClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onEndClick()
    }
}
