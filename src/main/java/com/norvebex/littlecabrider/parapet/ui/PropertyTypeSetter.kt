/*
 * Function object that writes each property type string it receives into the shared, nullable
 * selection state.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState

internal class PropertyTypeSetter(private val selectedPropertyType: MutableState<String?>) : (String) -> Unit {
    override fun invoke(value: String) {
        selectedPropertyType.value = value
    }
}
