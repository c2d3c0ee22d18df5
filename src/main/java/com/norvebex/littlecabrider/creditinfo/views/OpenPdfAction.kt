/*
 * A zero-argument callback that captures one remote URL and, when invoked, hands it to the
 * activity's PDF opener.
 */
package com.norvebex.littlecabrider.creditinfo.views

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OpenPdfAction(private val activity: CreditInfoLandingActivity, private val remoteUrl: String): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.openPDFUrl(remoteUrl)
    }
}
