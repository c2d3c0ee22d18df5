/*
 * Each call returns a new observable String state whose initial value is empty.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CharterListScreenStartDateTimeState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
