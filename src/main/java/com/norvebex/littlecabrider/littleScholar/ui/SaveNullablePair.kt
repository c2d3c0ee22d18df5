/*
 * Stores an optional pair of doubles as a list in first, second order, or as an empty list for
 * null. RestoreNullablePair relies on the list size being exactly two.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.saveable.SaverScope

private object SaveNullablePair : Function2<SaverScope, Pair<Double, Double>?, List<Double>> {
    override fun invoke(saverScope: SaverScope, pair: Pair<Double, Double>?): List<Double> =
        if (pair != null) listOf(pair.first, pair.second) else emptyList()
}
