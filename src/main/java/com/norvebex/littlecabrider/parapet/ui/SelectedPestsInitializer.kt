/*
 * Creates a new observable pest-to-level map, starting empty, on every call.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.mutableStateOf

import com.norvebex.littlecabrider.parapet.data.Insect

internal object SelectedPestsInitializer : () -> androidx.compose.runtime.MutableState<Map<Insect, String>> {
    override fun invoke() = mutableStateOf<Map<Insect, String>>(emptyMap())
}
