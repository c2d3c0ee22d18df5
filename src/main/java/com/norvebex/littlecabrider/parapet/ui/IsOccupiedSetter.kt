/*
 * Callback that stores its Boolean argument in the shared state; it never sets the state back to
 * null.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState

private class IsOccupiedSetter (
    private val isOccupied: MutableState<Boolean?>
) : (Boolean) -> Unit {
    override fun invoke(occupied: Boolean) {
        isOccupied.value = occupied
    }
}
