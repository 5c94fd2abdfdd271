/*
 * Hosts an MRAID ad in a WebView for an activity. loadContent wraps the creative HTML with the
 * MRAID script, viewport and style, loads it once and starts listening for volume changes.
 * Navigation and touches go to a FlagHolder client, page scripts call in through an MraidBridge,
 * and outgoing actions are sent to the MessageQueue. pause and resume report exposure to the page
 * on the main thread, and destroy tears everything down, later if a session job is running.
 */
package app.mraid

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.ixtenix.inventory.renderer.common.RendererSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import app.fullscreen.MessageQueue
import app.fullscreen.launchActionViewIntent
import app.navigation.DispatchTask
import app.playbutton.UiActionHandler
import app.roulette.ui.DispatchTouchListener

class MraidRenderer(
    val activity: Activity,
    private val content: String,
    val state: MraidState,
    internal val scope: CoroutineScope,
    receiver: MessageQueue,
    val rendererSettings: RendererSettings,
) {
    @JvmField
    var primaryListener: FullscreenActionRunner? = null
    @JvmField
    var secondaryListener: FullscreenActionRunner? = null
    var job: k4.j? = null

    /**
     * Guards loadContent so the page is loaded and the volume receiver registered at most once.
     */
    private val loaded = AtomicBoolean(false)
    internal val audioManager by lazy { activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    val displayMetrics by lazy { PlacementSizeCalculator(activity, PlacementType.INTERSTITIAL) }
    /**
     * The Lazy itself is kept internal while deviceInfo below reads its value, and DeviceInfo is
     * first built when the WebView initializer passes deviceInfo to FlagHolder.
     */
    internal val configLazy = lazy { DeviceInfo(activity) }
    private val deviceInfo by configLazy

    private val volumeReceiver = VolumeReceiver(this)

    @JvmField
    val webView: WebView = WebView(activity).apply {
        id = 9999
        setBackgroundColor(Color.TRANSPARENT)

        val webSettings = settings
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = false
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = false
        webSettings.setSupportZoom(false)

        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The client gets two callbacks: one that runs DispatchTask 11 for this renderer and
        // queue, and a URL handler that first sends message 4 to the queue and then passes the URL
        // to launchActionViewIntent.
        val client = FlagHolder(
            scope,
            rendererSettings,
            displayMetrics,
            state,
            deviceInfo,
            { DispatchTask(11, this@MraidRenderer, receiver).invoke() },
            { url: String ->
                receiver.send(4, null)
                launchActionViewIntent(activity, url, rendererSettings = rendererSettings)
            },
        )
        webViewClient = client

        val mraidBridge = MraidBridge(
            UiActionHandler(
                receiver,
                1,
                this@MraidRenderer,
                this
            )
        )

        // Page scripts reach the bridge as the global AndroidMraidInterface object, and the bridge
        // forwards their calls to a UiActionHandler tied to this renderer, this WebView and the
        // queue.
        addJavascriptInterface(mraidBridge, "AndroidMraidInterface")
        setOnTouchListener(DispatchTouchListener(client, 3))
    }

    fun destroy() {
        // runCatching absorbs the exception unregisterReceiver throws when the receiver was never
        // registered, as when destroy runs before loadContent.
        runCatching { activity.unregisterReceiver(volumeReceiver) }

        scope.launch(Dispatchers.Main) {
            ReceiverCleanupJob(this@MraidRenderer).run()
        }

        // With an active session, finish it first and destroy the WebView one second later.
        val sessionRef = job
        if (sessionRef != null) {
            sessionRef.c()
            // launch returns a Job and never null, so this branch always returns, and
            // WebViewDestroyTask below runs only when there is no session job.
            if (scope.launch {
                    delay(1.seconds)
                    @Suppress("UNCHECKED_CAST")
                    withContext(Dispatchers.Main, WebViewDestroyAction(this@MraidRenderer, null) as suspend CoroutineScope.() -> Any)
                } != null
            ) return
        }

        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = WebViewDestroyTask(this@MraidRenderer, null) as suspend CoroutineScope.() -> Unit)
    }

    fun pause() {
        scope.launch(Dispatchers.Main) {
            JavaScriptExecutor.executeJavaScript(
                webView,
                ExposureChangeEvent(false, displayMetrics)
            )
            webView.onPause()
        }
    }

    fun resume() {
        scope.launch(Dispatchers.Main) {
            webView.onResume()
            JavaScriptExecutor.executeJavaScript(
                webView,
                ExposureChangeEvent(true, displayMetrics)
            )
        }
    }

    fun loadContent() {
        if (!loaded.getAndSet(true)) {
            val cylalixEnabled = rendererSettings.cylaLix.enabled
            var html = content

            val htmlStart = "<html>"
            val htmlEnd = "</html>"
            val mraidScript = "mraid.js"
            val cylalixScript = "cylalix_v1.js"

            val html2 = StringBuilder()

            // Example: a bare fragment without <html> or mraid.js becomes <html>, the mraid.js
            // tag, the cylalix_v1.js tag if enabled, the viewport meta, the style, the fragment,
            // then </html>. A full document keeps its own tags and gets the additions placed
            // before it.
            val hasHtml = html.contains(htmlStart)
            val hasMraid = html.contains(mraidScript)

            if (!hasHtml) {
                html2.append(htmlStart)
            }

            if (!hasMraid) {
                html2.append("<script src=\"$mraidScript\"></script>")
            }

            if (cylalixEnabled) {
                html2.append("<script src=\"$cylalixScript\"></script>")
            }

            html2.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no\">")
            html2.append("<style> body { margin: 0;padding: 0; } </style>")
            html2.append(html)

            if (!hasHtml) {
                html2.append(htmlEnd)
            }

            html = html2.toString()

            // Relative script names such as mraid.js resolve against the app's asset folder
            // through this base URL.
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
            // The volume receiver is registered only on the first load, and destroy unregisters
            // it.
            activity.registerReceiver(
                volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION")
            )
        }
    }
}
