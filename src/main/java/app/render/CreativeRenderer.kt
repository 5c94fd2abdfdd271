package app.render

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.dsp.CreativeType
import ads.type.AdType
import adview.AdViewProvider
import app.fullscreen.MessageQueue
import app.measurement.OmPartnerInfo
import app.mraid.FullscreenController
import app.mraid.MraidRenderer
import app.mraid.MraidState
import com.ixtenix.inventory.renderer.common.AdTag
import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity
import com.ixtenix.inventory.renderer.common.RendererSettings

/**
 * The renderer of an RTB adapter (app.binding.ServiceBinding gives each its own, for the unit's
 * [format]): it renders the winning bid's creative through the project's renderers. A full-page
 * ad opens FullscreenRendererActivity as it shows, with its creative as an MRAID page (AdTag.Html,
 * app.mraid's presenter and renderer) or, for a VAST bid, as the VAST document (AdTag.Vast); a
 * rewarded one closes only once earned. A banner's view is its MRAID page's WebView
 * (app.mraid.MraidRenderer), at the bid's width and height. What the fullscreen ad reports
 * reaches the adapter: 5 (played to its end, reward granted) as onAdCompleted, 6 (closed) as
 * onAdClosed, 3 (an error) as onShowFailed.
 */
class CreativeRenderer(private val format: AdType) : RtbAdRenderer() {

    /** The banner's MRAID renderer, once its view is made. */
    private var banner: MraidRenderer? = null

    override fun render(
        markup: String,
        renderingControlMap: Map<String, Any>?,
        bidType: CreativeType,
        activity: Activity,
        listener: RendererLoadListener,
        omPartnerInfo: OmPartnerInfo,
    ) {
        if (format == AdType.BANNER) {
            val bid = notification.seatBid.winningBid!!
            creative = AdViewProvider { host -> bannerView(host, markup, bid.width, bid.height) }
        } else {
            val settings = RendererSettings(showCloseButton = true, rewarded = format == AdType.REWARDED)
            val tag = if (bidType == CreativeType.VAST) AdTag.Vast(markup, settings) else AdTag.Html(markup, settings)
            ad = object : FullscreenController {
                override fun show(activity: Activity) {
                    FullscreenRendererActivity.newInstance(activity, tag, Results())
                }
            }
        }
        listener.onCreativeLoaded()
    }

    private fun bannerView(activity: Activity, markup: String, width: Int, height: Int): View {
        val scope = (activity as LifecycleOwner).lifecycleScope
        val renderer = MraidRenderer(activity, markup, MraidState.DEFAULT, scope, Results(), RendererSettings())
        // The page shows at its bid's size (dp), as a banner, not filling the container.
        val density = activity.resources.displayMetrics.density
        renderer.webView.layoutParams = ViewGroup.LayoutParams((width * density).toInt(), (height * density).toInt())
        renderer.loadContent()
        banner = renderer
        return renderer.webView
    }

    override fun destroy() {
        banner?.destroy()
        banner = null
        ad = null
        creative = null
    }

    /** Hands what the shown ad reports on to the adapter that showed it. */
    private inner class Results : MessageQueue() {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            val shown = (showListener ?: listener) as RendererShowListener? ?: return
            when (resultCode) {
                3 -> shown.onShowFailed(resultData?.toString() ?: "Renderer error")
                5 -> shown.onAdCompleted()
                6 -> shown.onAdClosed()
            }
        }
    }
}
