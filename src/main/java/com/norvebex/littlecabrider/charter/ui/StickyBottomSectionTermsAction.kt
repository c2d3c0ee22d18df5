package com.norvebex.littlecabrider.charter.ui

/**
 * Adapts the terms callback to a no-argument click action.
 */
private class StickyBottomSectionTermsAction(
    private val onTermsClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onTermsClick()
    }
}
