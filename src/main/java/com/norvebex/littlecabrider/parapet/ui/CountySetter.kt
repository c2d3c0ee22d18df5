/*
 * Function object that stores each county string it receives in the shared county state.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.runtime.MutableState

internal class CountySetter(private val county: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        county.value = value
    }
}
