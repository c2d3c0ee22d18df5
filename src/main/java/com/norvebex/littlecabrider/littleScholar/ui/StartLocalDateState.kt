/*
 * Factory creating a new nullable LocalDate Compose state on each call; it starts at null, so
 * readers must handle a missing date.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

private object StartLocalDateState : () -> MutableState<LocalDate?> {
    override fun invoke(): MutableState<LocalDate?> = mutableStateOf<LocalDate?>(null) }
