/*
 * Reports whether the given lazy list is currently being scrolled, each time it is invoked.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.lazy.LazyListState

class ListScrollingCheck(
    private val listState: LazyListState,
) : () -> Boolean {
    override fun invoke() = listState.isScrollInProgress
}
