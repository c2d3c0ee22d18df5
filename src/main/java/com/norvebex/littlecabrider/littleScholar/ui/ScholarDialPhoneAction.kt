/*
 * Opens the phone dialer with the next driver's number filled in, only when a number is known.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.ColumnScope

private class ScholarDialPhoneAction(
    private val nextDriver: DriverCardInfo?,
    private val columnScope: ColumnScope,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        val phone = nextDriver?.phone
        // A null driver, a null phone or an empty phone skips the launch entirely.
        if (!phone.isNullOrEmpty()) {
            // runCatching swallows any launch failure, such as no app handling ACTION_DIAL, so the
            // tap never crashes.
            runCatching { activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) }
        }
    }
}
