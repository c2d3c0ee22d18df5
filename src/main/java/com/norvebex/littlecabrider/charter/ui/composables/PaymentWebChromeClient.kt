/*
 * Chrome client for the payment WebView. It copies load progress into the shared isLoading state,
 * sends page console output to the log, and opens popup windows as child WebViews laid over the
 * page that opened them. Popups reuse this same client and the opener's view client, so a
 * main-frame error inside a popup counts toward that client's single error report.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import android.content.Context
import android.os.Message
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.utils.AppUtils2

class PaymentWebChromeClient(
    private val isLoading: MutableState<Boolean>,
    private val tag: String,
    private val context: Context,
) : WebChromeClient() {

    // ── Loading state follows page progress ────────────────────────────────
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Progress of 100 means loaded: 40 gives true and 100 gives false.
        isLoading.value = newProgress < 100
    }

    // ── JS console logs → logcat ───────────────────────────────────────────
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        AppUtils2.log(tag, "JS Console: ${consoleMessage?.message()}")
        // Returning true marks the message as handled.
        return true
    }

    // ── Handle popup windows ───────────────────────────────────────────────
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        AppUtils2.log(tag, "Popup window requested")
        // Only these settings are set on the popup; every other setting keeps the WebView default.
        val newWebView = WebView(context).apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            webChromeClient = this@PaymentWebChromeClient
            webViewClient = view?.webViewClient ?: WebViewClient()
        }
        // Shown over the page that opened it, until the popup closes itself.
        view?.addView(newWebView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        (resultMsg?.obj as WebView.WebViewTransport).webView = newWebView
        // Putting the new view in the transport and sending the message hands it to the page's
        // window.open. Returning true tells WebView that a window was created.
        resultMsg!!.sendToTarget()
        return true
    }

    override fun onCloseWindow(window: WebView?) {
        (window?.parent as? ViewGroup)?.removeView(window)
        // Called when the popup's script closes its window. It is first detached from the opener,
        // then destroyed.
        window?.destroy()
    }
}
