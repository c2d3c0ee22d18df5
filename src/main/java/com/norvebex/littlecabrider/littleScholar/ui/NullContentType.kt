/*
 * Content-type function returning null for every item, so all rows share one type.
 */
package com.norvebex.littlecabrider.littleScholar.ui

internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
