/*
 * Creates a new Compose state for the round-trip flag, which defaults to true.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsRoundTripState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(true)
}
