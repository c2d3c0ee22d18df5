/*
 * Function object that replaces the shared housing description state with each string it is given.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState

internal class HousingDescriptionSetter(private val housingDescription: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        housingDescription.value = value
    }
}
