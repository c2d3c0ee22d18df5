/*
 * Opens the phone dialer for a driver's number; a null or blank number does nothing.
 */
package com.norvebex.littlecabrider.charter.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

class DialDriverPhoneAction(
    private val driverPhone: String?,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (!driverPhone.isNullOrBlank()) {
            // A plus is prefixed, so a stored 123 becomes tel:+123.
            val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+$driverPhone"))
            context.startActivity(dialIntent)
        }
    }
}
