/*
 * Maps a list index to the key function's result for that item.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

class ChipsItemKeyAt(val key: (Any?) -> Any?, val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
