/*
 * Packs several unrelated two-argument callbacks into one Function2, where kind picks the body and
 * owner and payload supply the objects it works on. Kind 0 records a finished ad block on an
 * AdParamsFactory and logs it. Kinds 1 and 2 handle the closing of an interstitial ad and of a
 * rewarded ad. Kind 3 sorts a thread into a category and counts it. Any other kind reports an
 * error to a message queue and invokes a renderer listener. Each body casts p1, p2, owner and
 * payload to the types it expects, so callers must pair each kind with matching objects.
 */
package ads.mediation

import android.os.Bundle
import ads.AdLoadParams
import ads.AdLoader
import app.ads.events.AdLifecycleEvent
import app.analytics.Analytics
import app.blocks.AdBlock
import util.putError
import app.fullscreen.MessageQueue
import ads.rewarded.AdCallbacks
import ads.rewarded.AdEvent
import app.ui.ToothPasteRefresher
import app.mraid.MraidRenderer
import app.banner.RewardedHost
import app.ginger.scene.GameScreen
import app.stats.ThreadClassifier
import app.tracking.AnalyticsEvent
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

// Two-argument callbacks; kind selects which one runs
class ActionFunction(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the kind-0 callback. The selector argument is accepted but not kept.
     */
    constructor(owner: AdParamsFactory, selector: AdLoadParams?, payload: AdLoader) : this(0, owner, payload)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val block = p1 as AdBlock
                val success = p2 as Boolean
                val factory = owner as AdParamsFactory
                // Only a successful block moves the factory on to its executor's selector. A
                // failed block leaves nextSelector as it was.
                if (success) {
                    val executor = block.executor
                    factory.nextSelector = executor?.selector
                }
                // Logging is skipped when the factory has no services, but the selector update
                // above still happens.
                val services = factory.appServices
                if (services != null) {
                    val eventLogger = services.eventLogger
                    val loader = payload as AdLoader
                    val timeStamp = loader.timestamp
                    val blockId = block.id
                    val position = block.position.toLong()
                    // Status is 1 on success and 4 on failure, which the chain below turns into
                    // finished-fill and finished-fail.
                    val status = if (success) 1 else 4
                    val duration = block.loadDuration.inWholeMilliseconds
                    val adUnitId = loader.adUnits.id
                    val data = JSONObject()
                    // A JSON failure only leaves blockId out of the event data.
                    try {
                        data.put("blockId", blockId)
                    } catch (ignored: JSONException) {
                    }
                    val s = if (status == 5) "not-finished-loading" else if (status == 4) "finished-fail" else if (status == 3) "finished-timeout" else if (status == 2) "finished-no-fill" else if (status == 1) "finished-fill" else throw NullPointerException()
                    // Send platform event
                    eventLogger.log(
                        AdLifecycleEvent(
                            "ad-selection-block-finished",
                            "navidad-debug",
                            adUnitId,
                            blockId,
                            timeStamp,
                            position,
                            s,
                            data.toString(),
                            duration,
                            true
                        )
                    )
                }
                Unit
            }
            // Reports an interstitial close to the callbacks held in payload. Both arguments are
            // only type-checked, and the result is null.
            1 -> {
                val providerId = p1 as String
                p2 as Boolean
                val callbacks = payload as AdCallbacks
                callbacks.onEvent(AdEvent.INTERSTITIAL_CLOSED)
                null
            }
            2 -> {
                val providerId = p1 as String
                val success = p2 as Boolean
                val callback = owner as AdCallbacks
                val manager = payload as RewardedHost

                // The rewarded close event is sent and the host hidden before the outcome is
                // looked at, whatever the value of success.
                callback.onEvent(AdEvent.REWARDED_CLOSED)
                manager.hide()
                val listener = manager.listener
                // With a listener, success tracks a complete event and failure tracks a fail
                // event, both taken from rewardedVideoAnalytics, which must not be null. On a
                // GameScreen the outcome is only stored in rewardEarned. Otherwise a success is
                // passed to onVideoCompleted on the UI thread. Without a listener the result is
                // null.
                if (success) {
                    if (listener != null) {
                        val refresher = listener as ToothPasteRefresher
                        val main = refresher.main
                        val analytics = main.rewardedVideoAnalytics
                        Analytics.tracker().track(
                            AnalyticsEvent("video-offers", "complete", data = analytics!!.id, value = analytics.timestamp)
                        )
                        if (main.stateManager.current is GameScreen) {
                            main.cylaViaState?.rewardEarned = true
                            return Unit
                        }
                        main.runOnUiThread { refresher.onVideoCompleted(providerId) }
                        return Unit
                    }
                } else if (listener != null) {
                    val main = (listener as ToothPasteRefresher).main
                    val analytics = main.rewardedVideoAnalytics
                    Analytics.tracker().track(
                        AnalyticsEvent("video-offers", "fail", data = analytics!!.id, value = analytics.timestamp)
                    )
                    if (main.stateManager.current is GameScreen) {
                        main.cylaViaState?.rewardEarned = false
                    }
                    return Unit
                }
                null
            }
            3 -> {
                val thread = p1 as Thread
                val name = thread.name.lowercase(Locale.ROOT)
                // Group the thread by the library that most likely started it
                val category = when {
                    name.startsWith("lottie-") -> "lottie"
                    name.startsWith("queue-") -> "appsflyer"
                    name.contains("firebase") -> "firebase"
                    name.startsWith("cb") -> "chartboost"
                    name.startsWith("backgroundhandlerthread") -> "bidmachine"
                    name.contains("fyber") || name.contains("iaconcurrencyutil")
                            || name.contains("eventcollectorhandlerthread") -> "fyber"
                    name.contains("iron") || name.contains("networkservice") || name.contains("eventthread")
                            || name.contains("isadplayer") || name == "publisher-callbacks" || name == "tt"
                            || name == "javabridge" || name.contains("mediationbackground")
                            || name.contains("adapterbackground") -> "ironsource"
                    name.contains("adworker") -> "google"
                    name.contains("applovin") -> "applovin"
                    name.contains("bugsnag") -> "bugsnag"
                    name.contains("mbridge") || name.contains("mb-") || name.contains("mb_")
                            || name.startsWith("rv-") || name.startsWith("loader:")
                            || name == "networkdispatcher" || name == "nwtthreadpool"
                            || name == "socketthreadpool" || name == "report_timer"
                            || name == "commonthreadpool" -> "mobvista"
                    name.contains("fyber") -> "fyber"
                    name.contains("billing") -> "billing"
                    name.contains("exo") -> "exoplayer"
                    name.contains("okhttp") -> "okhttp"
                    name.startsWith("tim-") || name.startsWith("imagereader-") || name == "lthread"
                            || name == "configbootstraphandler" || name == "pinghandlerthread"
                            || name == "threadpoolforeg" || name == "yc" -> "inmobi"
                    name.startsWith("binder") -> "binder"
                    // Generic pool and thread names are sorted further by searching the thread's
                    // stack trace for library markers. If no marker is found, they fall back to
                    // pool or thread.
                    name.startsWith("pool-") -> {
                        val stackTrace = thread.stackTrace
                        when {
                            ThreadClassifier.stackTraceContains(stackTrace, "appsflyer") -> "pool-appsflyer"
                            ThreadClassifier.stackTraceContains(stackTrace, "amazon") -> "pool-amazon"
                            ThreadClassifier.stackTraceContains(stackTrace, "chartboost") -> "pool-chartboost"
                            ThreadClassifier.stackTraceContains(stackTrace, "kidoz") -> "pool-kidoz"
                            ThreadClassifier.stackTraceContains(stackTrace, "smaato") -> "pool-smaato"
                            ThreadClassifier.stackTraceContains(stackTrace, "unity3d") -> "pool-applifier"
                            else -> "pool"
                        }
                    }
                    name.startsWith("thread-") -> {
                        val stackTrace = thread.stackTrace
                        when {
                            ThreadClassifier.stackTraceContains(stackTrace, "okhttp") -> "thread-okhttp"
                            ThreadClassifier.stackTraceContains(stackTrace, "exoplayer") -> "thread-exoplayer"
                            ThreadClassifier.stackTraceContains(stackTrace, "kidoz") -> "thread-kidoz"
                            ThreadClassifier.stackTraceContains(stackTrace, "applovin") -> "thread-applovin"
                            else -> "thread"
                        }
                    }
                    name.startsWith("asynctask") -> "asynctask"
                    name.startsWith("timer-") -> "timer"
                    name.startsWith("gads-") -> "gads"
                    else -> "other"
                }
                @Suppress("UNCHECKED_CAST")
                val counts = payload as LinkedHashMap<String, Int>
                // getValue throws when the category is missing, so the payload map must already
                // hold a starting count for every category, including other.
                counts[category] = counts.getValue(category) + 1
                Unit
            }
            else -> {
                // Every kind outside 0 to 3 lands here. The code and message go into a Bundle, the
                // queue gets message 3 with it and then message 6, and the renderer's
                // primaryListener is invoked if it is set.
                val code = p1 as String
                val msg = p2 as String
                val args = Bundle()
                args.putError(code, msg)
                val queue = owner as MessageQueue
                queue.send(3, args)
                queue.send(6)
                (payload as MraidRenderer).primaryListener?.invoke()
                Unit
            }
        }
    }
}
