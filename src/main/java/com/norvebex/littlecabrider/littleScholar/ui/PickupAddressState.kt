/*
 * Creates a new Compose state holding the pickup address, initially an empty string.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PickupAddressState : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
