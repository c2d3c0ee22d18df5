/*
 * Turns a per-item content-type function into a lookup by list index.
 */
package com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen

class ChipsItemContentTypeAt(
    val contentType: (Any?) -> Any?,
    val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
