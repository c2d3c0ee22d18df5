/*
 * Writes each edited route description into shared Compose state as typed, without length limits.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class RouteDescriptionSetter(
    private val routeDescription: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        routeDescription.value = value
    }

}
