/*
 * Saves a nullable pair as a list, so (1.5, 2.5) becomes [1.5, 2.5]. A null pair becomes an empty
 * list, which DoubleListToPair reads back as null.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.saveable.SaverScope

internal object PairToDoubleList : (SaverScope, Pair<Double, Double>?) -> List<Double> {
    override fun invoke(saverScope: SaverScope, pair: Pair<Double, Double>?) =
        if (pair != null) listOf(pair.first, pair.second) else emptyList()
}
