/*
 * Turns a saved list of ints back into a set; duplicates collapse.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private object RestoreIntSet : Function1<List<Int>, Set<Int>> {
    override fun invoke(it: List<Int>): Set<Int> = it.toSet()
}
