/*
 * Shows a card payment page in a full-screen WebView, with a round close button drawn over its
 * top-end corner. The WebView is built once in the AndroidView factory and given three helpers
 * that share one isLoading state: a JavaScript bridge that passes page results to onResult, a
 * chrome client that follows load progress and opens popups, and a view client that reports
 * failures to load the main page through onError. The callbacks are wrapped in
 * rememberUpdatedState, so these long-lived objects always call the lambdas from the latest
 * recomposition. When the composable leaves composition, the WebView is stopped and destroyed.
 */
package com.norvebex.littlecabrider.charter.ui.composables

import android.content.pm.ApplicationInfo
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.text.isBlank

/**
 * onResult receives status, reference and message on the main thread. onError receives one
 * user-facing text. onDismiss is called by the close button or when url is blank. Neither onResult
 * nor onError closes the view here, so the caller decides what happens next.
 */
@Composable
fun CardPaymentWebView(
    url: String,
    onResult: (status: String, reference: String, message: String) -> Unit,
    onDismiss: () -> Unit,
    onError: (String) -> Unit = {},
) {
    // The same tag is passed to all three helper objects, so their log lines can be read together.
    val tag = "CardPaymentWebView"
    val context = LocalContext.current

    // Holds the WebView created in the factory so that onDispose can tear it down. remember keeps
    // the same holder across recompositions.
    val webViewRef = remember { mutableStateOf<WebView?>(null) }

    // Always call the latest callbacks from the WebView's callbacks
    val onResultRef = rememberUpdatedState(onResult)
    val onErrorRef = rememberUpdatedState(onError)

    // This check runs during composition, so onDismiss is called on every recomposition while url
    // stays blank, and no WebView is ever created.
    if (url.isBlank()) {
        onDismiss()
        return
    }

    Box(modifier = Modifier.fillMaxSize()) {

        // This one state object is handed to both clients: the chrome client writes it from
        // progress and the view client writes it on page start and finish, so the last write wins.
        val isLoading = remember { mutableStateOf(true) }

        // The factory runs only once for the life of this AndroidView, and no update block is
        // given, so a later change to url does not reload the page.
        AndroidView(
            factory = {
                WebView(context).also { wv ->
                    webViewRef.value = wv

                    // This is a process-wide switch, and it is turned on only when the app is
                    // built with the debuggable flag.
                    WebView.setWebContentsDebuggingEnabled(
                        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    )

                    // ✅ Cookies
                    CookieManager.getInstance().apply {
                        setAcceptCookie(true)
                        // Third-party cookies are allowed for this WebView instance, on top of the
                        // app-wide setAcceptCookie.
                        setAcceptThirdPartyCookies(wv, true)
                    }

                    wv.setInitialScale(1)

                    wv.settings.apply {
                        // ── Core JS / DOM ──────────────────────────────────
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        databaseEnabled = true

                        // ── Viewport ───────────────────────────────────────
                        loadWithOverviewMode = true
                        useWideViewPort = true

                        // ── File access / mixed content ────────────────────
                        allowFileAccess = true
                        allowContentAccess = true
                        mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                        // ── Popup windows ──────────────────────────────────
                        javaScriptCanOpenWindowsAutomatically = true
                        // With multiple windows supported, a page's window.open goes to
                        // PaymentWebChromeClient.onCreateWindow instead of replacing this page.
                        setSupportMultipleWindows(true)

                        // ── Rendering ──────────────────────────────────────
                        loadsImagesAutomatically = true
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

                        // Disable zoom
                        setSupportZoom(false)

                        // ── User Agent ─────────────────────────────────────
                        // Mobile browser user agent
                        userAgentString = "Mozilla/5.0 (Linux; Android 12; Pixel 6) " +
                                "AppleWebKit/537.36 (KHTML, like Gecko) " +
                                "Chrome/120.0.0.0 Mobile Safari/537.36"
                    }

                    // ── JavaScript → Native Bridge ──────────────────────────
                    // The payment page calls:
                    //   window.paymentMessageHandler.postMessage(JSON.stringify({...}))
                    //
                    // The message may contain "status", "uniqueId", "message"
                    // and "meta" (with "reference").
                    wv.addJavascriptInterface(
                        PaymentMessageHandler(tag, onResultRef),
                        "paymentMessageHandler"
                    )

                    // The chrome client is given the context because it builds new WebViews for
                    // popups.
                    wv.webChromeClient = PaymentWebChromeClient(isLoading, tag, context)

                    wv.webViewClient = PaymentWebViewClient(tag, isLoading, onErrorRef = onErrorRef)

                    // ── Load payment URL ────────────────────────────────────
                    wv.loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        // Keyed on Unit, so the effect is set up once, and onDispose runs only when this content
        // leaves composition. removeAllViews also drops any popup WebViews the chrome client added
        // as children. Clearing the reference afterwards keeps the destroyed view from being used
        // again.
        DisposableEffect(Unit) {
            onDispose {
                webViewRef.value?.apply {
                    stopLoading()
                    clearHistory()
                    removeAllViews()
                    destroy()
                }
                webViewRef.value = null
            }
        }


        // ── Close button ───────────────────────────────────────────────────────
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .size(36.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.4f))
                .clickable { onDismiss() },
            contentAlignment = Alignment.Center
        ) {
            // An 18dp icon centred in the 36dp circle. contentDescription lets screen readers
            // announce the button.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
        }
    }
}
