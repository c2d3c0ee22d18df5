/*
 * Click callback that flips the stored visibility flag, so each call undoes the one before.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.runtime.MutableState

internal class CvvVisibilityToggle(private val cvvVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        cvvVisible.value = !cvvVisible.value
    }
}
