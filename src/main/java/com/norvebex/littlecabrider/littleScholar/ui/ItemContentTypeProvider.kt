/*
 * Adapts a per-driver content-type function into the index-based form that LazyListScope.items
 * takes.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo

internal class ItemContentTypeProvider(
    private val contentType: (ScholarDriverInfo) -> Any?,
    private val items: List<ScholarDriverInfo>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
