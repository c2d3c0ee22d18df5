/*
 * Returns a new Compose state for an optional date that starts as null, meaning no end date until
 * one is set.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import java.time.LocalDate

private object ScholarBookRideScreenEndLocalDateInitializer : (() -> MutableState<LocalDate?>) {
    override fun invoke(): MutableState<LocalDate?> {
        return mutableStateOf(null)
    }
}
