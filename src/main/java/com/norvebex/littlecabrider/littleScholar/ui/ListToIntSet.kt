/*
 * Restores an int set from a saved list. Duplicate entries collapse into one.
 */
package com.norvebex.littlecabrider.littleScholar.ui

internal object ListToIntSet : (List<Int>) -> Set<Int> {
    override fun invoke(list: List<Int>): Set<Int> = list.toSet()
}
