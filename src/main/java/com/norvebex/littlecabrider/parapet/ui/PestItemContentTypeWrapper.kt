/*
 * Adapts an item-based content-type function to the index-based form that lazy lists call.
 */
package com.norvebex.littlecabrider.parapet.ui

internal class PestItemContentTypeWrapper(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? = contentType(items[idx])
}
