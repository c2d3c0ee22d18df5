/*
 * Empty callback for places that need an action but should do nothing.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
