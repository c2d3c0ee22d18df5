/*
 * Creates a new Compose state holding the dropoff address, initially an empty string.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DropoffAddressState : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
