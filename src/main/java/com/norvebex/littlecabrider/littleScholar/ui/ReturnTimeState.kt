/*
 * Factory whose every invocation creates a separate string Compose state; no holder is shared
 * between calls.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ReturnTimeState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("") }
