/*
 * Each invocation returns a new observable state holding an empty set of Int values.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelectedDaysStateFactory : () -> MutableState<Set<Int>> {
    override fun invoke(): MutableState<Set<Int>> = mutableStateOf(emptySet())
}
