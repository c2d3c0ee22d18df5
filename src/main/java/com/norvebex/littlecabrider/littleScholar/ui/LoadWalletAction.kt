package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity

/** Load wallet (delegates to the existing loadWallet function). */
internal class LoadWalletAction(
    private val activity: ScholarActivity,
    private val currentTotalAmount: Double
) : () -> Unit {
    override fun invoke() {
        // The amount was fixed at construction, so later changes to the total are not seen here.
        loadWallet(activity, currentTotalAmount)
    }
}
