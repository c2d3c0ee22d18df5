/*
 * Creates a Compose state for a nullable Boolean that starts at null until something sets it.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object IsOccupiedInitializer : () -> MutableState<Boolean?> {
    override fun invoke(): MutableState<Boolean?> = mutableStateOf(null)
}
