package com.norvebex.littlecabrider.charter.ui.composables

// Invokes the cancel callback; it must be set when this action runs
internal class CancelClickAction(private val onCancelClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        // A null callback throws NullPointerException here instead of being silently skipped.
        onCancelClick!!.invoke()
    }
}
