package app.mraid

import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs an MRAID script in the ad's WebView, on the main thread. */
object JavaScriptExecutor {
    suspend fun executeJavaScript(webView: WebView, script: MraidScript) {
        evaluate(this, webView, script)
    }

    @JvmStatic
    suspend fun evaluate(executor: JavaScriptExecutor?, webView: WebView?, script: MraidScript?) {
        withContext(Dispatchers.Main) {
            webView!!.evaluateJavascript(script!!.toScript(), null)
        }
    }
}
