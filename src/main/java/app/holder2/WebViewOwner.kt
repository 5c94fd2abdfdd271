package app.holder2

import android.webkit.WebView

/**
 * Owns a WebView and the state of the page it shows; BrowserWebViewClient clears [state] when the
 * render process of the current view dies.
 */
interface WebViewOwner {
    fun getWebView(): WebView?

    var state: Any?
}
