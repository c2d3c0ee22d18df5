/*
 * Creates a new observable nullable date state that starts at null, so no date is initially set.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

internal object StartLocalDateStateFactory : () -> MutableState<LocalDate?> {
    override fun invoke(): MutableState<LocalDate?> = mutableStateOf<LocalDate?>(null)
}
