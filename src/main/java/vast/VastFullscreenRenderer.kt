package vast

import android.content.res.Configuration
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.mediation.MediaSelector
import ads.options.Orientation2
import ads.vast.renderer.VastRendererController
import ads.vast.renderer.VastResponseParser
import app.fullscreen.FullscreenAd
import app.fullscreen.MessageQueue
import billing.DelegatingFunction
import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity
import com.ixtenix.inventory.renderer.common.RendererSettings
import com.ixtenix.talkingginger.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import parser.VastXmlContentParser
import player.AdEvent
import video.player.RendererView
import video.player.VideoCacheManager

/**
 * Plays a VAST document in the fullscreen layout through the project's VAST renderer: the document
 * is read by VastXmlContentParser, VastResponseParser picks its media file (MediaSelector, for the
 * screen's orientation and size) and caches it for the RendererView's player, and
 * VastRendererController turns the player's events into the tracking calls and the results sent to
 * tracker (2 shown, 4 click-through, 5 played to its end, 1 or 3 with an error bundle); 6 when the
 * ad closes. onFinished runs when the video ends or the close button is tapped.
 */
class VastFullscreenRenderer(
    private val ad: String,
    private val tracker: MessageQueue,
    private val activity: FullscreenRendererActivity,
    private val settings: RendererSettings,
    private val onFinished: () -> Unit,
) : FullscreenAd {

    private val controller = VastRendererController(
        activity,
        VastXmlContentParser(),
        activity.resources.displayMetrics.let {
            val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            MediaSelector(if (landscape) Orientation2.LANDSCAPE else Orientation2.PORTRAIT, it.widthPixels, it.heightPixels)
        },
        null,
        settings,
        tracker,
    )

    private val cacheManager = VideoCacheManager(activity, activity.lifecycleScope)

    @JvmField
    val rendererView = RendererView(
        activity,
        cacheManager,
        DelegatingFunction(1, controller, VastRendererController::class.java, "handleEvent", "handleEvent(Lplayer/AdEvent;)V", 0, 10),
    )

    private var completed = false

    override fun getState(): Int = 2131624163

    override fun start() {
        controller.rendererView = rendererView
        // The player and the cache go with the activity, however the ad closes (its end, its close
        // button or back): the cache's folder takes one cache at a time, and the next ad's opens
        // it again.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                rendererView.player.release()
                if (cacheManager.simpleCacheLazy.isInitialized()) {
                    VideoCacheManager.`_access$getSimpleCache`(cacheManager).release()
                }
            }
        })
        activity.findViewById<RelativeLayout>(R.id.container)?.addView(rendererView, 0)
        // The controller's playback state: the video's end ends the ad.
        @Suppress("UNCHECKED_CAST")
        val states = controller.pendingState.value as MutableSharedFlow<AdEvent>
        activity.lifecycleScope.launch {
            states.collect {
                if (it == AdEvent.CompleteEvent && !completed) {
                    completed = true
                    onFinished()
                }
            }
        }
        val response = VastXmlContentParser().parse(ad)
        if (response != null) VastResponseParser(controller, 0).invoke(response) else VastResponseParser(controller, 1).invoke(null)
        // The close button comes up after the settings' delay and ends the ad like the video's end.
        activity.startAdFlow(settings.closeButtonDelay, onFinished)
    }

    override fun attach(activity: FullscreenRendererActivity) {
        if (!completed && rendererView.player.mediaItemCount > 0 && !rendererView.player.isPlaying) {
            rendererView.player.play()
            controller.handleEvent(AdEvent.Resumed)
        }
    }

    override fun onPause() {
        if (rendererView.player.isPlaying) {
            rendererView.player.pause()
            controller.handleEvent(AdEvent.Stops)
        }
    }

    // As for MRAID ads, a rewarded ad is ready only once it has played to the end, and asks before
    // it closes.
    override fun isReady(): Boolean = !settings.rewarded || completed

    override fun asksBeforeClosing(): Boolean = settings.rewarded

    override fun isMuted(): Boolean = false

    override fun show() {
        close()
    }

    override fun close() {
        controller.handleEvent(AdEvent.VideoCloseTracker)
        tracker.send(6, null)
        activity.finish()
    }
}
