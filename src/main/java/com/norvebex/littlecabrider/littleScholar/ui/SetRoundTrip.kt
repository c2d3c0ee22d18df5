/*
 * Callback that writes whatever Boolean it receives straight into the shared round-trip state,
 * with no toggling or checks.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/**
 * Named Function1 subclass for round-trip toggle.
 */
internal class SetRoundTrip(
    private val isRoundTripState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isRoundTripState.value = value
    }
}
