/*
 * Maps an index to the content type of the chip string at that position.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

internal class FilterChipsContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
