/*
 * A do-nothing () -> Unit singleton for slots that require a callback.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private object ScholarNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
