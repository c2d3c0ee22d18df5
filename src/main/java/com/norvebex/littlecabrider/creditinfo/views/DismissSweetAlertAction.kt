/*
 * Wraps a no-argument callback that closes the activity's sweet alert dialog, playing its
 * dismissal animation.
 */
package com.norvebex.littlecabrider.creditinfo.views

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DismissSweetAlertAction(private val activity: CreditInfoLandingActivity): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.sweetAlertDialog.dismissWithAnimation()
    }

}
