/*
 * Adapts a category-selection callback into a no-argument click handler that reports this
 * category's id each time it is invoked.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarCarCategory

private class CategoryClickLambda(
    private val onCategorySelected: (String) -> Unit,
    private val category: ScholarCarCategory
) : () -> Unit {
    override fun invoke() = onCategorySelected(category.id)
}
