/*
 * Writes the chosen category into shared MutableState, so composables reading that state recompose
 * with the new selection.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

import androidx.compose.runtime.MutableState

class SelectCategoryAction(val selectedCategory: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        selectedCategory.value = value
    }
}
