package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.utils.G1

private class OpenTermsLinkAction(
    private val activity: ScholarActivity?,
) : () -> Unit {
    /**
     * The activity is passed through even when it is null.
     */
    override fun invoke() {
        G1.openLink(activity, "https://rider.example/everyday_rider_tnc.html")
    }
}
