package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class ScholarDriversListHeader : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Adds exactly one item holding scholarDriversShimmerItem to the list.
        lazyColumn.item(content = scholarDriversShimmerItem)
    }
}
