package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

class FirstVisibleItemCollector<T>(
    private val onItemSelected: (Int) -> Unit,
    private val listState: LazyListState,
    private val items: List<T>,
) : FlowCollector<Boolean> {
    /**
     * Ignores the emitted value and reports the clamped first visible index. Empty items report nothing.
     */
    override suspend fun emit(value: Boolean) {
        if (items.isEmpty()) return
        val first = listState.firstVisibleItemIndex.coerceIn(0, items.lastIndex)
        onItemSelected(first)
    }
}
