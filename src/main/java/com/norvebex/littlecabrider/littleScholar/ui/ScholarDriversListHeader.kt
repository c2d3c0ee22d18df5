package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class ScholarDriversListHeader : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Adds exactly one item holding scholarDriversLambda2 to the list.
        lazyColumn.item(content = scholarDriversLambda2)
    }
}
