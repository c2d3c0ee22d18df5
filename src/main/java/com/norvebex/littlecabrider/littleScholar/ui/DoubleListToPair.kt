/*
 * Restores a pair from a two-element list. A list of any other size, including an empty one, gives
 * null.
 */
package com.norvebex.littlecabrider.littleScholar.ui

internal object DoubleListToPair : (List<Double>) -> Pair<Double, Double>? {
    override fun invoke(list: List<Double>) =
        if (list.size == 2) Pair(list[0], list[1]) else null
}
