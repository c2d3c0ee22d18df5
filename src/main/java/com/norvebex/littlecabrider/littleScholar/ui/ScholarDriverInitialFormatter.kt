/*
 * Returns the first character upper-cased, so "ann" gives "A"; empty input gives "".
 */
package com.norvebex.littlecabrider.littleScholar.ui

private object ScholarDriverInitialFormatter : (String) -> CharSequence {
    override fun invoke(initial: String): CharSequence = initial.firstOrNull()?.uppercase() ?: ""
}
