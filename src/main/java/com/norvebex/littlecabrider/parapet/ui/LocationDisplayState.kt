/*
 * Factory returning a new empty MutableState<String> on every call.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val LocationDisplayState: () -> MutableState<String> = {
    mutableStateOf("")
}
