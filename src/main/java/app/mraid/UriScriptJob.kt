/*
 * Runs an MRAID script command built from the URI in the WebView, if one is present; a null URI
 * becomes the text null.
 */
package app.mraid

import android.net.Uri
import android.webkit.WebView

class UriScriptJob(
    private val withNotNull: WebView?,
    private val output: Uri?,
) {
    suspend fun run() {
        if (withNotNull != null) {
            JavaScriptExecutor.executeJavaScript(withNotNull, MraidScriptCommand(output.toString()))
        }
    }
}
