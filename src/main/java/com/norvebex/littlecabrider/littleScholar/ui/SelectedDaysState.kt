/*
 * Factory creating a new Compose state holding an empty integer set on each invocation.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SelectedDaysState : () -> MutableState<Set<Int>> {
    override fun invoke(): MutableState<Set<Int>> = mutableStateOf(emptySet()) }
