/*
 * Wraps onTermsClick as a no-argument function object that just calls it.
 */
package com.norvebex.littlecabrider.charter.ui

internal class StickyBottomSectionTermsAction(
    private val onTermsClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onTermsClick()
    }
}
