/*
 * A (Boolean) -> Unit callback that copies every toggle value into the shared round-trip flag.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

/** Set round-trip state. */
internal class RoundTripChanged(
    private val isRoundTrip: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isRoundTrip.value = value
    }
}
