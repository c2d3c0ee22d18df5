package com.norvebex.littlecabrider.charter.ui

/**
 * Any list size other than two restores as null, not only empty.
 */
internal object NullablePairSaverRestore : (List<Double>) -> Pair<Double, Double>? {
    // An empty saved list stands for a null pair.
    override fun invoke(_value: List<Double>): Pair<Double, Double>? =
        if (_value.size == 2) _value[0] to _value[1] else null
}
