/*
 * Hands onConfirm the displayTime string fixed at construction, so later time changes need a new
 * instance.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

internal class ScholarTimePickerConfirm(
        private val onConfirm: (String) -> Unit,
        private val displayTime: String
) : () -> Unit {
    override fun invoke() {
        onConfirm(displayTime)
    }
}
