package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

/**
 * Comparator that compares strings in a case-insensitive manner
 */
private class LowercaseStringComparator : Comparator<String> {
    /**
     * Strings differing only in letter case compare equal and return 0.
     */
    override fun compare(a: String, b: String): Int =
        compareValues(a.lowercase(), b.lowercase())
}
