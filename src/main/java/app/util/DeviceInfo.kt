package app.util

import android.content.Context
import android.webkit.WebSettings

/**
 * The user agent for the app's own HTTP requests: the WebView's, or the system's when no WebView
 * is available.
 */
object DeviceInfo {
    @JvmStatic
    fun userAgent(context: Context): String =
        runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()
            ?: System.getProperty("http.agent")
            ?: "Android"
}
