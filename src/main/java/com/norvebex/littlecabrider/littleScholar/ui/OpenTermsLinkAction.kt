/*
 * Wraps opening a fixed terms page through AppUtils2.openLink as a no-argument function, passing
 * the possibly null activity through unchanged.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.utils.AppUtils2

private class OpenTermsLinkAction(
    private val activity: ScholarActivity?,
) : () -> Unit {
    override fun invoke() {
        AppUtils2.openLink(activity, "https://rider.example/everyday_rider_tnc.html")
    }
}
