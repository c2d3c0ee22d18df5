package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

/** A function which always returns its input unchanged. */
internal object IdentityIntFunction2 : (Int) -> Int {
    /**
     * Holds no state, so the single object instance serves every caller.
     */
    override fun invoke(i: Int): Int {
        return i
    }
}
