/*
 * Turns an index into a key by applying the key function to that item.
 */
package com.norvebex.littlecabrider.parapet.ui

internal class PestItemKeyWrapper(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? = key(items[idx])
}
