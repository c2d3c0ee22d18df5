/*
 * Watches page loads in the payment WebView. It sets the shared isLoading state, stretches the
 * page and its iframes to full screen after each load, and keeps every navigation inside the
 * WebView. The first main-frame network error, or main-frame HTTP error with status 400 or above,
 * becomes a single user-facing message posted to onErrorRef. Failures in subresources are only
 * logged.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvebex.littlecabrider.utils.AppUtils2

class PaymentWebViewClient(
    private val tag: String,
    private val isLoading: MutableState<Boolean>,
    private val onErrorRef: State<(String) -> Unit>
) : WebViewClient() {

    /**
     * This flag is shared by both error callbacks and is never reset. After either callback
     * reports, neither reports again for the life of this client, including for reloads and for
     * popups that share the client.
     */
    private var errorReported = false

    // ── onPageStarted ──────────────────────────────────────────────────────
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The chrome client's progress updates also write this state.
        isLoading.value = true
        AppUtils2.log(tag, "Page started: $url")

    }

    // ── onPageFinished ─────────────────────────────────────────────────────
    override fun onPageFinished(view: WebView?, url: String?) {
        isLoading.value = false
        AppUtils2.log(tag, "Page finished: $url")

        // Runs after every page finish, including pages in popups that use this client. The body
        // is stretched to full height, and each iframe in the top-level document is fixed to cover
        // the whole viewport above other content. The null callback means the script's result is
        // ignored.
        view?.evaluateJavascript(
            """
            (function() {

                document.body.style.height = "100%";
                document.body.style.minHeight = "100vh";
                document.documentElement.style.height = "100%";

                var iframes = document.getElementsByTagName("iframe");

                for (var i = 0; i < iframes.length; i++) {

                    iframes[i].style.position = "fixed";
                    iframes[i].style.top = "0";
                    iframes[i].style.left = "0";
                    iframes[i].style.width = "100%";
                    iframes[i].style.height = "100%";
                    iframes[i].style.zIndex = "999999";

                }

            })();
            """.trimIndent(),
            null
        )
    }

    // ── shouldOverrideUrlLoading ───────────────────────────────────────────
    // Keep all navigation inside the WebView
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // The URL is loaded explicitly and then true is returned, so WebView does not navigate on
        // its own, and every link opens inside this view.
        val newUrl = request?.url.toString()
        AppUtils2.log(tag, "Loading URL: $newUrl")
        view?.loadUrl(newUrl)
        return true
    }

    // ── onReceivedError ────────────────────────────────────────────────────
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        AppUtils2.log(tag, "WebView error: ${error?.description}")

        // Example: a failed image request is only logged, while the first main-frame failure is
        // reported.
        if (request?.isForMainFrame == true && !errorReported) {
            errorReported = true

            Handler(Looper.getMainLooper()).post {
                onErrorRef.value("Unable to load payment page. Please check your internet connection.")
            }
        }
    }

    // ── onReceivedHttpError ────────────────────────────────────────────────
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // A missing response gives code 0, which never passes the 400 test. A 404 for the main
        // frame is reported; the same code for a subresource is only logged.
        val code = errorResponse?.statusCode ?: 0
        AppUtils2.log(tag, "HTTP error: $code for ${request?.url}")

        // Only treat main frame errors as fatal
        if (request?.isForMainFrame == true && code >= 400 && !errorReported) {
            errorReported = true

            // onErrorRef.value is read when the posted block runs, so the newest onError lambda
            // gets the message.
            Handler(Looper.getMainLooper()).post {
                onErrorRef.value("Payment page could not be loaded. Please try again.")
            }
        }
    }
}
