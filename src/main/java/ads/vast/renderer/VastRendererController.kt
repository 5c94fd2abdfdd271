/*
 * Turns video ad player events into reporting. Each AdEvent given to handleEvent is first handed
 * to emitEvent in a coroutine on a lazily created main scope. When an eventTracker is set, the
 * event is then turned into MultiTypeHandler.stopTracking calls with the matching URL lists, coded
 * messages on resultReceiver, and tracker or action blocks launched in the adSession scope. The
 * class never assigns creative, eventTracker, closeView or rendererView, so they must be set
 * before the events that read them arrive. The skipped and resumed flags record player state, and
 * the end-card builder is created only when first needed.
 */
package ads.vast.renderer

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ixtenix.inventory.renderer.common.RendererSettings
import ads.mediation.MediaSelector
import ads.mediation.VastMediaFile
import app.parse.HtmlBuilder
import events.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import parser.VastXmlContentParser
import player.AdEvent
import playback2.PauseAction
import playback2.ResumeAction
import playback2.SkipAction
import app.fullscreen.IntentUtils
import app.fullscreen.MessageQueue
import app.dispatch3.MultiTypeHandler
import tracking.ClickTracker
import tracking.CloseTracker
import tracking.CompleteTracker
import tracking.EndCardShower
import tracking.ErrorHolder
import tracking.FirstQuartileTracker
import tracking.FullscreenTracker
import tracking.ImpressionTracker
import tracking.MidpointTracker
import tracking.ThirdQuartileTracker
import tracking.VolumeTracker
import video.player.RendererView
import util.putError
import k4.e_2 as FriendlyPurpose

/**
 * Holds the per-ad state that handleEvent reads; adSession may be null, in which case all
 * adSession-scope tracker launches are skipped while URL tracking and resultReceiver messages
 * still happen.
 */
class VastRendererController(
    val activity: Activity,
    vastXmlContentParser: VastXmlContentParser,
    val creativePicker: MediaSelector,
    val adSession: ErrorHolder? = null,
    val rendererSettings: RendererSettings,
    val resultReceiver: MessageQueue
) {

    /**
     * Must be assigned before Init (with creative and session set), SkipEvent, UserCall, Muted or
     * UnMuted, since those read it and a lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rendererView: RendererView

    /**
     * Supplies the click-through URL; Init reports an impression only while this is non-null.
     */
    var creative: VastMediaFile? = null

    /**
     * While null, handleEvent stops right after launching emitEvent, so no URLs, resultReceiver
     * messages or session trackers are produced for any event.
     */
    var eventTracker: MultiTypeHandler? = null

    /**
     * When set, this view is added to the friendly obstructions reported with the impression.
     */
    var closeView: View? = null

    /**
     * Becomes true only on SkipEvent and is never reset in this class.
     */
    var skipped = false

    /**
     * Lazy, so the HtmlBuilder is built on the first read of endCardRenderer, which the completion
     * and skip branches trigger.
     */
    val endCardState = lazy {
        HtmlBuilder(activity)
    }

    /**
     * Created on the first handleEvent call; the same scope is reused for every later event.
     */
    val scope = lazy {
        MainScope()
    }

    /**
     * Starts true; Stops clears it and Resumed sets it again.
     */
    var resumed = true

    val pendingState = lazy(ProviderFactory(1))

    val endCardRenderer get() = endCardState.value

    fun handleEvent(event: AdEvent) {
        // Runs before the null check below, so emitEvent gets every event even when nothing else
        // is tracked.
        scope.value.launch { emitEvent(event) }

        // Returning here also means a LoadError goes unreported when no tracker is set.
        if (eventTracker == null) return

        when (event) {
            // Sends code 1 with an error bundle; no URLs are tracked for this event.
            AdEvent.LoadError -> {
                val bundle = Bundle()
                bundle.putError(null, "Video preload failed")
                resultReceiver.send(1, bundle)
            }
            AdEvent.Init -> {
                val currentCreative = creative
                val context = adSession

                if (currentCreative != null && context != null) {
                    val adView = rendererView.adView
                    val obstructions = rendererView.friendlyObstructions

                    // The close button is reported as a friendly obstruction too
                    val os = closeView?.let { mapOf(it to FriendlyPurpose.CLOSE_AD) }
                    // Map plus lets the right side win, so if closeView is already a key in
                    // obstructions its purpose becomes CLOSE_AD.
                    val allObstructions = obstructions + (os ?: emptyMap())
                    // The impression is launched only when both creative and adSession are
                    // present; otherwise Init has no effect beyond emitEvent.
                    context.scope().launch(block = ImpressionTracker(currentCreative, context, adView, allObstructions, null))
                }
            }
            AdEvent.Started -> {
                eventTracker?.let {
                    // Both creative-view and start URLs are passed on the single Started event.
                    MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.CREATIVE_VIEW))
                    MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.START))
                }
            }
            AdEvent.VideoFirstQuartileEvent -> {
                eventTracker?.let { MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.FIRST_QUARTILE)) }

                val context = adSession
                val mediaEvents = context?.mediaEvents

                if (context != null && mediaEvents != null) {
                    // This and the other session trackers below launch only when the session
                    // exposes mediaEvents.
                    context.scope().launch(block = FirstQuartileTracker(context, mediaEvents, null))
                }
            }
            AdEvent.VideoMidPointEvent -> {
                eventTracker?.let { MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.MIDPOINT)) }

                val context = adSession
                val mediaEvents = context?.mediaEvents

                if (context != null && mediaEvents != null) {
                    context.scope().launch(block = MidpointTracker(context, mediaEvents, null))
                }
            }
            AdEvent.VideoThirdQuartileEvent -> {
                eventTracker?.let { MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.THIRD_QUARTILE)) }

                val context = adSession
                val mediaEvents = context?.mediaEvents

                if (context != null && mediaEvents != null) {
                    context.scope().launch(block = ThirdQuartileTracker(context, mediaEvents, null))
                }
            }
            AdEvent.CompleteEvent -> {
                // Code 5 is sent before any URL tracking or end-card work for the completion.
                resultReceiver.send(5, null)

                eventTracker?.let { MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.COMPLETE)) }

                val context = adSession
                val mediaEvents = context?.mediaEvents

                if (context != null && mediaEvents != null) {
                    context.scope().launch(block = CompleteTracker(context, mediaEvents, null))
                }

                // Show the end card, if one is available, and report it
                if (endCardRenderer.html != null) {
                    val renderer = endCardRenderer
                    renderer.html?.let { url ->
                        renderer.endCardObj?.loadHtml(url)
                    }

                    if (context != null) {
                        val endCardView = endCardRenderer.endCardObj?.endCardView
                        val adEvents = context.adEvents

                        if (adEvents != null) {
                            context.scope().launch(block = EndCardShower(context, adEvents, endCardView, null))
                        }
                    }
                }
            }
            AdEvent.SkipEvent -> {
                // Set before anything else so the flag is true even if the later view access
                // fails.
                skipped = true

                eventTracker?.let { MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.SKIP)) }

                val videoNavigation = rendererView.videoNavigation
                // Hiding the skip button and its timer keeps the user from triggering a second
                // skip.
                videoNavigation.skipButton.visibility = View.GONE
                videoNavigation.skipTimer.visibility = View.GONE

                val context = adSession
                val mediaEvents = context?.mediaEvents

                if (context != null && mediaEvents != null) {
                    // The action is cast to a suspend block so it can be passed to launch like the
                    // tracker classes.
                    context.scope().launch(block = SkipAction(mediaEvents, null) as suspend CoroutineScope.() -> Unit)
                }

                // Show the end card, if one is available, and report it
                if (endCardRenderer.html != null) {
                    val renderer = endCardRenderer
                    renderer.html?.let { url ->
                        renderer.endCardObj?.loadHtml(url)
                    }

                    if (context != null) {
                        val endCardView = endCardRenderer.endCardObj?.endCardView
                        val adEvents = context.adEvents

                        if (adEvents != null) {
                            context.scope().launch(block = EndCardShower(context, adEvents, endCardView, null))
                        }
                    }
                }
            }
            AdEvent.Stops -> {
                // Pause URLs and PauseAction follow on every Stops event, with no check of the
                // current flag, so repeated stops are all reported.
                resumed = false

                eventTracker?.let { MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.PAUSE)) }

                val context = adSession
                val mediaEvents = context?.mediaEvents

                if (context != null && mediaEvents != null) {
                    context.scope().launch(block = PauseAction(mediaEvents, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            AdEvent.Resumed -> {
                resumed = true

                eventTracker?.let { MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.RESUME)) }

                val context = adSession
                val mediaEvents = context?.mediaEvents

                if (context != null && mediaEvents != null) {
                    context.scope().launch(block = ResumeAction(mediaEvents, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            AdEvent.ClickThrough -> {
                val clickThrough = creative?.clickThroughUrl

                // A null or empty URL exits handleEvent here, so no click URLs, code 4 or
                // ClickTracker are produced.
                if (clickThrough.isNullOrEmpty()) return

                // A parse failure is treated like a missing URL and also exits without reporting
                // the click.
                val uri = runCatching {
                    Uri.parse(clickThrough)
                }.getOrNull() ?: return

                IntentUtils.openUri(activity, uri, rendererSettings)

                val eventHandler = eventTracker

                if (eventHandler != null) {
                    // Assumes the tracker payload is a VastMediaFile; the cast throws
                    // ClassCastException otherwise.
                    MultiTypeHandler.stopTracking((eventHandler.payload as VastMediaFile).clickTrackingUrls)
                }

                // Code 4 is also sent by EndCardTimerEvent, so the receiver gets the same code
                // from both events.
                resultReceiver.send(4, null)

                val context = adSession
                val mediaEvents = context?.mediaEvents

                if (context != null && mediaEvents != null) {
                    context.scope().launch(block = ClickTracker(context, mediaEvents, null))
                }
            }
            AdEvent.UserCall -> {
                // Code 2 is sent, then impression and fullscreen URLs are both passed on this one
                // event.
                resultReceiver.send(2, null)

                eventTracker?.let {
                    MultiTypeHandler.stopTracking((it.payload as VastMediaFile).impressionUrls)
                    MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.FULLSCREEN))
                }

                // Duration is read whether or not a session exists, so rendererView must be ready
                // even without adSession.
                val duration = rendererView.creativeMetadataContext.duration

                val context = adSession

                if (context != null) {
                    val volume = rendererView.creativeMetadataContext.volume
                    val mediaEvents = context.mediaEvents

                    if (mediaEvents != null) {
                        context.scope().launch(block = FullscreenTracker(context, mediaEvents, duration, volume, null))
                    }
                }
            }
            AdEvent.VideoCloseTracker -> {
                eventTracker?.let { MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.CLOSE)) }

                val context = adSession

                if (context != null) {
                    context.scope().launch(block = CloseTracker(context, null))
                }
            }
            AdEvent.Muted -> {
                eventTracker?.let { MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.MUTE)) }

                val context = adSession

                if (context != null) {
                    val volume = rendererView.creativeMetadataContext.volume
                    val mediaEvents = context.mediaEvents

                    if (mediaEvents != null) {
                        // Muted and UnMuted both launch VolumeTracker with the current volume from
                        // the metadata context, which carries the difference between them.
                        context.scope().launch(block = VolumeTracker(context, mediaEvents, volume, null))
                    }
                }
            }
            AdEvent.UnMuted -> {
                eventTracker?.let { MultiTypeHandler.stopTracking(it.trackingUrls(TrackingEvent.UNMUTE)) }

                val context = adSession

                if (context != null) {
                    val volume = rendererView.creativeMetadataContext.volume
                    val mediaEvents = context.mediaEvents

                    if (mediaEvents != null) {
                        context.scope().launch(block = VolumeTracker(context, mediaEvents, volume, null))
                    }
                }
            }
            AdEvent.VideoPlayerError -> {
                // Error URLs come from the payload cast, which again requires a VastMediaFile.
                eventTracker?.let { MultiTypeHandler.stopTracking((it.payload as VastMediaFile).errorUrls) }

                val bundle = Bundle()
                bundle.putError(null, "VideoPlayer error")
                // Code 3 is sent with an error bundle whether or not a tracker is set, since the
                // bundle is built after the tracker check.
                resultReceiver.send(3, bundle)
            }
            AdEvent.EndCardTimerEvent -> {
                // Sends code 4, then passes the companion's click URLs only if the payload has a
                // companion ad.
                resultReceiver.send(4, null)

                eventTracker?.let {
                    val companionEvent = (it.payload as VastMediaFile).companionAd

                    if (companionEvent != null) {
                        MultiTypeHandler.stopTracking(companionEvent.clickTrackingUrls)
                    }
                }
            }
            AdEvent.EndCardStarted -> {
                eventTracker?.let {
                    // Companion start and creative-view URLs are passed together when the end card
                    // starts.
                    MultiTypeHandler.stopTracking(it.companionTrackingUrls(TrackingEvent.START))
                    MultiTypeHandler.stopTracking(it.companionTrackingUrls(TrackingEvent.CREATIVE_VIEW))
                }
            }
            AdEvent.EndCardClosed -> {
                // Only companion close URLs are passed; no session tracker or resultReceiver
                // message follows.
                eventTracker?.let { MultiTypeHandler.stopTracking(it.companionTrackingUrls(TrackingEvent.CLOSE)) }
            }
            else -> Unit
        }
    }
}
