/*
 * Function object that copies each location display string it receives into the shared state.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState

internal class LocationDisplaySetter(private val locationDisplay: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        locationDisplay.value = value
    }
}
