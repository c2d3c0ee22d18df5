/*
 * Writes each edited department into shared Compose state as typed, with no checks.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class DepartmentSetter(
    private val department: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        department.value = value
    }

}
