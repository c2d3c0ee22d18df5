/*
 * Supplies a fresh Compose state holding an empty string, each time it is invoked.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SelectedPropertyTypeInitializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
