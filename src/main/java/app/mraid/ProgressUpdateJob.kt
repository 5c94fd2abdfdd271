/*
 * Sends playback progress as a whole percentage to the renderer's WebView, for example position 30
 * of duration 120 gives 25.
 */
package app.mraid

import kotlin.math.roundToInt

class ProgressUpdateJob(
    private val renderer: MraidRenderer,
    private val currentPosition: Int,
    private val duration: Int,
) {
    suspend fun run() {
        JavaScriptExecutor.executeJavaScript(
            renderer.webView,
            AudioVolumeChangeEvent(((currentPosition * 100.0f) / duration).roundToInt())
        )
    }
}
