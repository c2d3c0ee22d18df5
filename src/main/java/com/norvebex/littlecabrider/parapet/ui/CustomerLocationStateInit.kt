/*
 * Each call returns a new, separate Compose state that holds a string.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomerLocationStateInit : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
