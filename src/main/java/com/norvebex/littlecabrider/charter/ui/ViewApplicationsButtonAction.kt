/*
 * A single shared no-argument action whose invoke performs no work.
 */
package com.norvebex.littlecabrider.charter.ui

object ViewApplicationsButtonAction : Function0<Unit> {
    override fun invoke(): Unit {
    }
}
