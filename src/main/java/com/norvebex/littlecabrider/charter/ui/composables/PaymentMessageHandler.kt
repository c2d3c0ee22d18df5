/*
 * Receives result messages from page JavaScript through the paymentMessageHandler bridge, either
 * as one JSON string or as three separate strings. Each message with a non-empty status is
 * forwarded, on the main thread, to whichever onResult lambda is current at that moment.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.compose.runtime.State
import com.norvebex.littlecabrider.utils.AppUtils2
import org.json.JSONObject

class PaymentMessageHandler(
    private val tag: String,
    private val onResultRef: State<(status: String, reference: String, message: String) -> Unit>,
) {
    @JavascriptInterface
    fun postMessage(messageJson: String) {
        AppUtils2.log(tag, "JS Bridge received: $messageJson")
        try {
            // Malformed JSON throws, and the exception is caught below and only logged, so no
            // callback fires.
            val json      = JSONObject(messageJson)
            val status    = json.optString("status", "")
            val uniqueId  = json.optString("uniqueId", "")
            val message   = json.optString("message", "")
            val meta      = json.optJSONObject("meta")
            // Example: {"status":"ok","meta":{"reference":"R1"}} has no uniqueId, so reference
            // becomes "R1". When both values are missing, reference is "".
            val reference = uniqueId.ifEmpty {
                meta?.optString("reference", "") ?: ""
            }

            // Post result to Compose — must be on main thread
            if (status.isNotEmpty()) {
                // Bridge methods are not called on the main thread. onResultRef.value is read when
                // the posted block runs, so it picks up the newest lambda.
                Handler(Looper.getMainLooper()).post {
                    onResultRef.value(status, reference, message)
                }
            }
        } catch (e: Exception) {
            AppUtils2.log(tag, "JS parse error: ${e.message}")
        }
    }

    // Overload taking the three values as separate arguments
    @JavascriptInterface
    fun postMessage(status: String, uniqueId: String, message: String) {
        // uniqueId is passed straight through as the reference, with no meta fallback. This
        // overload logs nothing, and an empty status is dropped silently.
        if (status.isNotEmpty()) {
            Handler(Looper.getMainLooper()).post {
                onResultRef.value(status, uniqueId, message)
            }
        }
    }
}
