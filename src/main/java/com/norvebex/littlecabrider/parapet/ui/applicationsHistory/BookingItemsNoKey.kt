package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

// Default content type for the booking list: every booking shares the same (null) type.
internal object BookingItemsNoKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every booking, even null, gets the same type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
