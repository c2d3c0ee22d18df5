/*
 * Supplies a fresh flag state for terms acceptance, starting false; each call returns a new
 * holder.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsTermsAcceptedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> { return mutableStateOf(false) }
}
