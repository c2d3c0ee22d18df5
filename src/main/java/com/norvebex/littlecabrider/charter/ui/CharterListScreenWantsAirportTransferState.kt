/*
 * Every invocation returns a fresh observable Boolean state, initially false, independent of
 * earlier ones.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CharterListScreenWantsAirportTransferState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
