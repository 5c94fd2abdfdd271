package app.mraid

/**
 * Run on the main thread when the renderer is destroyed: tells the ad it is no longer viewable and
 * leaves it hidden, before the WebView goes.
 */
class ReceiverCleanupJob(private val renderer: MraidRenderer) {
    suspend fun run() {
        JavaScriptExecutor.executeJavaScript(renderer.webView, ExposureChangeEvent(false, renderer.displayMetrics))
        JavaScriptExecutor.executeJavaScript(renderer.webView, MraidScriptCommand(MraidState.HIDDEN))
    }
}
