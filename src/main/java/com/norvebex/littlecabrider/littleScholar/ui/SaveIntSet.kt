/*
 * Flattens a set of ints into a list for a Compose saver, in the set's iteration order.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.saveable.SaverScope

private object SaveIntSet : Function2<SaverScope, Set<Int>, List<Int>> {
    override fun invoke(saverScope: SaverScope, it: Set<Int>): List<Int> = it.toList()
}
