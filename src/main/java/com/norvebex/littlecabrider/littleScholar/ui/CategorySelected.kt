/*
 * Handles a category pick by writing the id into the shared Compose state first, then forwarding
 * the same id to the view model's selectCategory.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

/**
 * Named Function1 subclass for category selection callback.
 */
internal class CategorySelected(
    private val viewModel: ScholarBookRideViewModel,
    private val selectedCategoryIdState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(id: String) {
        selectedCategoryIdState.value = id
        viewModel.selectCategory(id)
    }
}
