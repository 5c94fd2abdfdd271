package app.holder2

import android.webkit.WebView

/**
 * Holds the current WebView and its page state (see WebViewOwner).
 */
class WebViewHolder(private var webView: WebView?) : WebViewOwner {

    override var state: Any? = null

    override fun getWebView(): WebView? = webView
}
