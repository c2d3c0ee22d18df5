package com.norvebex.littlecabrider.charter.ui

/**
 * Any list size other than two restores as null, not only empty.
 */
internal object NullablePairSaverRestore : (List<Double>) -> Pair<Double, Double>? {
    // An empty saved list stands for a null pair.
    override fun invoke(saved: List<Double>): Pair<Double, Double>? =
        if (saved.size == 2) saved[0] to saved[1] else null
}
