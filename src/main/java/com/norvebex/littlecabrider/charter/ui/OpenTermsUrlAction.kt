/*
 * This opens termsUrl with an ACTION_VIEW intent, so the system chooses the viewing app. The
 * intent is started directly from the supplied context.
 */
package com.norvebex.littlecabrider.charter.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenTermsUrlAction(
    private val termsUrl: String,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl))
        context.startActivity(intent)
    }
}
