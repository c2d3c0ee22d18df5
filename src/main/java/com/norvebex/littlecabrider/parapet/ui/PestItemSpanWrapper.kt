/*
 * Adapts an item-based grid span function to the index-based form that lazy grids call, looking
 * the item up by index.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class PestItemSpanWrapper(private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan, private val items: List<Any?>) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * An index outside items throws IndexOutOfBoundsException from the list lookup.
     */
    override fun invoke(scope: LazyGridItemSpanScope, idx: Int): GridItemSpan = span(scope, items[idx])
}
