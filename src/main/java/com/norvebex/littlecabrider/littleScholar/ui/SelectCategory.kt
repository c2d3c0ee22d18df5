/*
 * Handles picking a category by updating the shared selected id and passing the id to the view
 * model.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

private class SelectCategory(
    private val viewModel: ScholarBookRideViewModel,
    private val selectedCategoryId: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        // clearDriver runs only when the id differs from the current selection, so choosing the
        // same category again skips it.
        if (id != selectedCategoryId.value) {
            viewModel.clearDriver()
        }
        // The state is set before selectCategory runs, so it already holds the new id during that
        // call.
        selectedCategoryId.value = id
        viewModel.selectCategory(id)
    }
}
