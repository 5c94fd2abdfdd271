/*
 * Builds an MRAID renderer on a real activity, takes the bridge object registered on its WebView
 * under the name AndroidMraidInterface, and sends it command strings. Result codes go to a
 * MessageQueue subclass that records each one. A CloseHandler stored as the WebView's tag records
 * the close.
 */
package app.playbutton

import android.app.Activity
import android.os.Bundle
import app.fullscreen.MessageQueue
import app.mraid.MraidBridge
import app.mraid.MraidRenderer
import app.mraid.MraidState
import app.webview.CloseHandler
import com.ixtenix.inventory.renderer.common.RendererSettings
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MRAID creative's commands, through the renderer's JavaScript bridge, become the ad's result codes; open opens the decoded link. */
@RunWith(RobolectricTestRunner::class)
class UiActionHandlerTest {

    @Test
    fun bridgeCommandsSendResultCodesAndCloseTheWebView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val codes = mutableListOf<Int>()
        val receiver = object : MessageQueue() {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                codes.add(resultCode)
            }
        }
        val renderer = MraidRenderer(activity, "<div>ad</div>", MraidState.DEFAULT, MainScope(), receiver, RendererSettings())
        val bridge = shadowOf(renderer.webView).getJavascriptInterface("AndroidMraidInterface") as MraidBridge
        var closed = false
        // The WebView's tag carries the close handler, and the close command sets the flag through
        // it.
        renderer.webView.tag = CloseHandler { closed = true }

        bridge.inboundCommand("usecustomclose?shouldUseCustomClose=true")
        bridge.inboundCommand("expand")
        bridge.inboundCommand("resize?width=10")
        bridge.inboundCommand("open?url=https%3A%2F%2Fexample.com%2Fa")
        // Only three of the four commands sent a code.
        assertEquals(listOf(7, 8, 4), codes)
        // The url parameter arrives percent-encoded and reaches the started activity decoded,
        // under OPEN_URL_KEY.
        assertEquals("https://example.com/a", shadowOf(activity).nextStartedActivity.getStringExtra("OPEN_URL_KEY"))

        bridge.inboundCommand("close")
        assertEquals(listOf(7, 8, 4, 6), codes)
        assertTrue(closed)
        bridge.inboundCommand("unload")
        // unload sends the same code, 6, as close.
        assertEquals(listOf(7, 8, 4, 6, 6), codes)
    }
}
