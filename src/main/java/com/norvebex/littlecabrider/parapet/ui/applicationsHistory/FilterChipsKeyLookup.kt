/*
 * Maps an index to the key function's result for that chip string.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

internal class FilterChipsKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
