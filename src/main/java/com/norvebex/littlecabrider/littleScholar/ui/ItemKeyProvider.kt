/*
 * Turns a per-driver key function into the index-based key lambda that LazyListScope.items takes.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo

internal class ItemKeyProvider(
    private val key: (ScholarDriverInfo) -> Any,
    private val items: List<ScholarDriverInfo>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
