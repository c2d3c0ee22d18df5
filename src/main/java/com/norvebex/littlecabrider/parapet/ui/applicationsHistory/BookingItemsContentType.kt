/*
 * Maps an index to the content type of the booking at that position; out-of-range indices throw.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import com.norvebex.littlecabrider.parapet.data.BookingData

internal class BookingItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<BookingData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
