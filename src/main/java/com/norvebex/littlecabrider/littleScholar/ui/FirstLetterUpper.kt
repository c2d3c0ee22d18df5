/*
 * Maps a string to its uppercased first character, or empty text when the string is empty.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private object FirstLetterUpper : (String) -> CharSequence {
    /**
     * uppercase() returns a String, so one character can expand, for example 'ß' becomes "SS".
     */
    override fun invoke(s: String) = s.firstOrNull()?.uppercase() ?: ""
}
