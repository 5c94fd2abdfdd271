package vast

import android.net.Uri
import android.os.Bundle
import android.util.Xml
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.VideoView
import app.fullscreen.FullscreenAd
import app.fullscreen.IntentUtils
import app.fullscreen.MessageQueue
import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity
import com.ixtenix.inventory.renderer.common.RendererSettings
import com.ixtenix.talkingginger.R
import org.xmlpull.v1.XmlPullParser
import util.putError
import java.io.StringReader

/**
 * Plays the linear creative of a VAST document in the fullscreen layout. Results go to tracker as
 * the other renderers send them: 2 once the video plays, 4 on a click-through, 5 once it has played
 * to the end, 6 when the ad closes, and 3 with an error bundle when the document holds no media
 * file or the player fails. onFinished runs when the video ends or the close button is tapped.
 */
class VastFullscreenRenderer(
    private val ad: String,
    private val tracker: MessageQueue,
    private val activity: FullscreenRendererActivity,
    private val settings: RendererSettings,
    private val onFinished: () -> Unit,
) : FullscreenAd {

    private var videoView: VideoView? = null
    private var completed = false
    private var position = 0

    override fun getState(): Int = 2131624163

    override fun start() {
        val creative = parse(ad)
        val mediaUrl = creative.first
        if (mediaUrl == null) {
            val bundle = Bundle()
            bundle.putError(null, "No media file in the VAST document.")
            tracker.send(3, bundle)
            activity.finish()
            return
        }
        val clickThrough = creative.second

        val view = VideoView(activity)
        view.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.setOnPreparedListener {
            view.start()
            tracker.send(2, null)
        }
        view.setOnCompletionListener {
            completed = true
            tracker.send(5, null)
            onFinished()
        }
        view.setOnErrorListener { _, what, extra ->
            val bundle = Bundle()
            bundle.putError(what.toString(), "VideoPlayer error $extra")
            tracker.send(3, bundle)
            activity.finish()
            true
        }
        // A tap opens the click-through page, when the document names one.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && !clickThrough.isNullOrEmpty()) {
                IntentUtils.openUri(activity, Uri.parse(clickThrough), settings)
                tracker.send(4, null)
            }
            true
        }
        videoView = view
        activity.findViewById<RelativeLayout>(R.id.container)?.addView(view, 0)
        view.setVideoURI(Uri.parse(mediaUrl))
        // The close button comes up after the settings' delay and ends the ad like the video's end.
        activity.startAdFlow(settings.closeButtonDelay, onFinished)
    }

    override fun attach(activity: FullscreenRendererActivity) {
        videoView?.let {
            if (!completed && !it.isPlaying) {
                it.seekTo(position)
                it.start()
            }
        }
    }

    override fun onPause() {
        videoView?.let {
            position = it.currentPosition
            it.pause()
        }
    }

    // As for MRAID ads, a rewarded ad is closable and ready only once it has played to the end.
    override fun isReady(): Boolean = !settings.rewarded || completed

    override fun isClosable(): Boolean = settings.rewarded

    override fun isMuted(): Boolean = false

    override fun show() {
        close()
    }

    override fun close() {
        videoView?.stopPlayback()
        tracker.send(6, null)
        activity.finish()
    }

    companion object {
        /**
         * The first media file's URL and the click-through URL of a VAST document; either is null
         * when the document lacks it or cannot be read.
         */
        @JvmStatic
        fun parse(document: String): Pair<String?, String?> {
            var media: String? = null
            var clickThrough: String? = null
            try {
                val parser = Xml.newPullParser()
                parser.setInput(StringReader(document))
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        when (parser.name) {
                            "MediaFile" -> if (media == null) media = parser.nextText().trim().ifEmpty { null }
                            "ClickThrough" -> if (clickThrough == null) clickThrough = parser.nextText().trim().ifEmpty { null }
                        }
                    }
                    event = parser.next()
                }
            } catch (e: Exception) {
                // What was read before the fault is kept.
            }
            return Pair(media, clickThrough)
        }
    }
}
