/*
 * Several unrelated zero-argument actions share one callable type. The constructor fixes kind,
 * owner and argument, and invoke casts owner and argument to the types that kind expects before
 * running that branch. A mismatch between kind and the stored values shows up only as a
 * ClassCastException when invoke runs. Each branch returns its last expression, which may be a
 * Result, a list, a binding, a renderer or Unit, so a caller that needs a value must know which
 * kind it built.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.analytics.AnalyticsProvider
import app.events.SyncResult
import coil3.fetch.Fetcher
import app.fullscreen.MessageQueue
import app.gameloader.GameLoader
import app.games.GameItem
import app.icons.IconMapper
import app.mraid.FullscreenAdPresenter
import app.mraid.MraidRenderer
import app.mraid.MraidState
import app.receiver.GmsPackageReceiver
import app.receiver.PurchaseHolder
import app.renderer.RendererBinding
import app.welcome.WelcomeViewModel
import ads.banner2.BannerLayoutListener
import com.ixtenix.inventory.renderer.common.AdTag
import com.ixtenix.talkingfriends.GameActionCallback
import com.ixtenix.talkingginger.R
import cutout.DisplayChangedListener
import kotlin.time.DurationUnit
import video.player.RendererView

/**
 * Zero-argument action shared by several call sites; [kind] selects the behavior
 * and [owner] and [argument] carry its captured values.
 */
internal class DispatchTask(
    private val kind: Int,
    private val owner: Any?,
    private val argument: Any?,
) : () -> Any {
    /**
     * Any kind other than 0 to 10 falls into the final branch, which expects a MraidRenderer as
     * owner and a MessageQueue as argument.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val host = argument as Navigator
                // If popUpTo is null, the back stack pops to the welcome screen and keeps it. If
                // popUpTo is a destination id, it pops to that destination and removes it too,
                // because the second argument is true only when an id was given.
                val popUpTo = owner as Int?
                host.navController.popBackStack(popUpTo ?: R.id.welcomeScreenFragment, popUpTo != null)
                Unit
            }

            1 -> {
                val context = argument as Context
                // runCatching turns a failure to create the package context, such as a missing
                // package, into a failed Result. The caller receives a Result wrapping a class
                // loader or null instead of an exception.
                runCatching {
                    context.createPackageContext("com.google.android.gms", 3)?.classLoader
                }
            }

            2 -> {
                (owner as DisplayManager).unregisterDisplayListener(argument as DisplayChangedListener)
            }

            3 -> {
                val callback = owner as () -> Unit
                // The callback runs first and always runs; the exit event below is sent only when
                // welcome data has been loaded.
                callback()
                val viewModel = argument as WelcomeViewModel
                val welcomeData = viewModel.welcomeData.value
                if (welcomeData != null) {
                    // Stop the welcome screen timer and report the exit event with the shown icons.
                    val tracker = viewModel.tracker
                    val welcomeScreenIcons = welcomeData.zalvoTor
                    val timer = tracker.timer
                    // The job is cancelled only while the timer is running, but isRunning is
                    // cleared either way, so elapsed is always read from a stopped timer.
                    if (timer.isRunning) {
                        timer.job?.cancel()
                        timer.job = null
                    }
                    timer.isRunning = false
                    val elapsed = timer.elapsed
                    val analytics = AnalyticsProvider.getAnalytics()
                    val sessionStartType = tracker.sessionStartType
                    val iconsJson =
                        tracker.jsonConverter.toJson(
                            tracker.listOfIconDataType,
                            IconMapper.toIconData(welcomeScreenIcons),
                        )
                    // The elapsed time is sent in whole milliseconds (1.5 s becomes 1500),
                    // together with the session start type key as param and the shown icons as
                    // JSON.
                    analytics.send(
                        SyncResult(
                            groupId = "welcome-screen",
                            eventId = "exit",
                            duration = elapsed.toLong(DurationUnit.MILLISECONDS),
                            isImmediate = true,
                            data = iconsJson,
                            param = sessionStartType.key,
                        ),
                    )
                }
                Unit
            }

            4 -> {
                val callback = owner as (GameItem) -> Unit
                val item = argument as GameItem
                callback(item)
            }

            5 -> {
                val gameLoader = owner as GameLoader
                val callback = argument as GameActionCallback
                // isLoading is set before start is called, so the loader already reports loading
                // while it starts; the callback runs after both.
                gameLoader.isLoading = true
                gameLoader.start()
                callback()
                Unit
            }

            6 -> {
                val view = owner as View
                val listener = argument as BannerLayoutListener
                view.removeOnLayoutChangeListener(listener)
            }

            7 -> {
                val holder = owner as PurchaseHolder
                val receiver = argument as GmsPackageReceiver
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so this kind must run at most once per registration.
                holder.context.unregisterReceiver(receiver)
            }

            8 -> {
                val pair = owner as Fetcher.Factory<*>
                val fetchCallback = argument as kotlin.jvm.internal.ClassReference
                // Returns a one-element list that pairs the factory with the class reference.
                listOf(kotlin.Pair(pair, fetchCallback))
            }

            9 -> {
                val playerView = owner as RendererView
                val activity = argument as Activity
                // Builds and returns a new binding on every call; nothing is cached here.
                RendererBinding(playerView, activity)
            }

            10 -> {
                // createMraidRenderer: MRAID lazy factory body.
                val presenter = owner as FullscreenAdPresenter
                // A renderer already held in the tag is returned as it is. HTML content gets a new
                // MraidRenderer opened in the EXPANDED state, using argument as its lifecycle
                // scope and the presenter's message queue. Any other tag throws.
                when (val tag = presenter.adTag) {
                    is AdTag.Renderer -> tag.renderer
                    is AdTag.Html ->
                        app.mraid.MraidRenderer(
                            presenter.activity,
                            tag.html,
                            MraidState.EXPANDED,
                            argument as LifecycleCoroutineScope,
                            presenter.messageQueue.value as MessageQueue,
                            presenter.adTag.settings,
                        )

                    else -> throw IllegalArgumentException("AdTag is required.")
                }
            }

            else -> {
                // MRAID OM SDK setup. When the renderer is closeable, message 0 is sent;
                // when OM SDK is enabled, an ad session is started on the web view and the
                // close and mute controls of the activity are registered as friendly obstructions.
                val renderer = owner as MraidRenderer
                // closeable is compared with true, so a null setting behaves like false and no
                // message is sent.
                if (renderer.rendererSettings.closeable == true) {
                    (argument as MessageQueue).send(0)
                }
                val om = renderer.rendererSettings.cylaLix
                if (om.enabled) {
                    if (!j4.a_2.a.a) {
                        // Activate OM SDK once.
                        val webView = renderer.webView
                        j4.a_2.a(webView.context.applicationContext)
                    }
                    val impression = Dd.e_2.d(k4.d_2.HTML_DISPLAY, k4.g.JAVASCRIPT, k4.g.JAVASCRIPT)
                    val name = om.name
                    // Name and version are each checked before the partner is built. An empty or
                    // null value throws IllegalArgumentException before any session exists.
                    if (TextUtils.isEmpty(name)) {
                        throw IllegalArgumentException("Name is null or empty")
                    }
                    val version = om.version
                    if (TextUtils.isEmpty(version)) {
                        throw IllegalArgumentException("Version is null or empty")
                    }
                    val partner = k4.h(name, version)
                    Ge.b_2.d(renderer.webView, "WebView is null")
                    val session =
                        k4.b_2.b(
                            impression,
                            A1.b_2(
                                partner,
                                renderer.webView,
                                null,
                                null,
                                k4.c.HTML,
                            ),
                        )
                    // renderer.job receives the session only after every call below returns, so a
                    // throw from any of them leaves the earlier job in place.
                    session.d(renderer.webView)
                    val activity = renderer.activity
                    // Each view is looked up by id and skipped when the activity's layout lacks
                    // it, so an absent view causes no error.
                    activity.findViewById<LinearLayout>(R.id.mraidOmOverlayContainer)?.let {
                        session.a(it, k4.e_2.CLOSE_AD, "This is the close ad button")
                    }
                    activity.findViewById<View>(R.id.mraidFullscreenContentView)?.let {
                        session.a(it, k4.e_2.CLOSE_AD, "This is the close ad button")
                    }
                    activity.findViewById<View>(R.id.mraidFullscreenContainer)?.let {
                        session.a(it, k4.e_2.OTHER, "This is the mute sound button")
                    }
                    session.e()
                    renderer.job = session
                } else {
                    // With OM disabled, reading configLazy.value only forces its lazy
                    // initialization; the value itself is discarded.
                    renderer.configLazy.value
                }
                Unit
            }
        }
}
