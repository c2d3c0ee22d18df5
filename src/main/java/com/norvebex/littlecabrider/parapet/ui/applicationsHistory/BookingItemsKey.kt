/*
 * Maps an index to the booking's non-null key from the key function; out-of-range indices throw.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

import com.norvebex.littlecabrider.parapet.data.BookingData

internal class BookingItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<BookingData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
