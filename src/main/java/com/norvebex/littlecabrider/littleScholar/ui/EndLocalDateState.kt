/*
 * Creates a new Compose state for the end date, starting as null so no date is chosen.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

internal object EndLocalDateState : () -> MutableState<LocalDate?> {
    override fun invoke() = mutableStateOf<LocalDate?>(null)
}
