/*
 * Each call creates a new observable state that holds null until a TripType is assigned.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norvebex.littlecabrider.charter.ui.composables.TripType

internal object CharterListScreenTripTypeState : () -> MutableState<TripType?> {
    override fun invoke(): MutableState<TripType?> = mutableStateOf(null)
}
