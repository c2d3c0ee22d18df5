/*
 * Rebuilds an optional pair of doubles. Any list that does not hold exactly two items gives null.
 */
package com.norvebex.littlecabrider.littleScholar.ui

private object RestoreNullablePair : Function1<List<Double>, Pair<Double, Double>?> {
    override fun invoke(list: List<Double>): Pair<Double, Double>? =
        if (list.size == 2) list[0] to list[1] else null
}
