package app.mraid

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixtenix.inventory.renderer.common.RendererSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The MRAID ad's WebViewClient. Once the page has loaded it tells the ad its placement, size,
 * exposure, volume and state, and when the WebView has drawn that, reports the ad as loaded (once).
 * Links open through onOpenUrl only after the user touched the ad (userInteracted, set by the
 * WebView's touch listener); other navigations are blocked.
 */
class FlagHolder(
    private val scope: CoroutineScope,
    private val rendererSettings: RendererSettings,
    private val displayMetrics: PlacementSizeCalculator,
    private val state: MraidState,
    private val deviceInfo: DeviceInfo,
    onLoaded: () -> Unit,
    private val onOpenUrl: (String) -> Unit,
) : WebViewClient() {

    @JvmField
    val userInteracted = AtomicBoolean(false)

    private val loadedReported = AtomicBoolean(false)

    // Id of the last visual state callback asked for; only its answer counts.
    private var visualCallbackRequestId = 0L

    @JvmField
    val onVisualStateComplete: () -> Unit = {
        if (!loadedReported.getAndSet(true)) onLoaded()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        userInteracted.set(false)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val webView = view ?: return
        scope.launch {
            JavaScriptExecutor.executeJavaScript(webView, MraidScriptCommand(displayMetrics.placement))
            JavaScriptExecutor.executeJavaScript(webView, MraidScriptCommand(displayMetrics))
            JavaScriptExecutor.executeJavaScript(webView, ExposureChangeEvent(true, displayMetrics))
            JavaScriptExecutor.executeJavaScript(webView, ViewableChangeEvent())
            JavaScriptExecutor.executeJavaScript(webView, AudioVolumeChangeEvent(deviceInfo.volumePercent()))
            JavaScriptExecutor.executeJavaScript(webView, MraidScriptCommand(state))
            visualCallbackRequestId++
            webView.postVisualStateCallback(visualCallbackRequestId, WebViewVisualStateListener(this@FlagHolder))
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        return handleUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(url ?: return false)
    }

    private fun handleUrl(url: String): Boolean {
        // Only a navigation the user asked for leaves the ad.
        if (userInteracted.getAndSet(false)) onOpenUrl(url)
        return true
    }

    companion object {
        @JvmStatic
        fun `_access$getVisualCallbackRequestId`(holder: FlagHolder): Long = holder.visualCallbackRequestId
    }
}
