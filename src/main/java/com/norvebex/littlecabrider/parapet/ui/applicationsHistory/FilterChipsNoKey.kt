package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

// Default content type for the filter chip list: every chip shares the same (null) type.
internal object FilterChipsNoKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so the result never depends on the item, even null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
