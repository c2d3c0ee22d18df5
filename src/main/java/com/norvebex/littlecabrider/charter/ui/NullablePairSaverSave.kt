/*
 * Flattens a nullable pair into a two-element list, or an empty list for null, which
 * NullablePairSaverRestore turns back into null.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.saveable.SaverScope

internal object NullablePairSaverSave : (SaverScope, Pair<Double, Double>?) -> List<Double> {
    override fun invoke(scope: SaverScope, pair: Pair<Double, Double>?): List<Double> =
        pair?.let { listOf(it.first, it.second) } ?: emptyList()
}
