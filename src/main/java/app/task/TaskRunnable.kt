package app.task

import android.graphics.Canvas
import android.os.Trace
import android.view.View
import android.widget.ProgressBar
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.constraintlayout.helper.widget.Carousel
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.paging.LivePagedList
import androidx.room.InvalidationTracker
import com.bugsnag.android.ndk.NativeBridge
import com.google.android.gms.internal.atv_ads_framework.s0
import com.ixtenix.felis.errorreporting.FelisErrorReporting
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleAction
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleItemView
import com.ixtenix.talkingfriends.view.roulette.popup.PopupWinView
import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView
import com.ixtenix.talkingfriends.view.roulette.view.RouletteView
import app.ads.interstitial.AdSelectorLoader
import app.ads.interstitial.UrlFetchService
import app.ads.manager.AdManager
import app.banner.AdCallback
import app.banner.RewardedHost
import app.http.ProxyAdapter
import app.config.ConfigSource
import app.core.helpers.MultiRoleHelper
import app.data.DataSourceHost
import app.data.queue.TaskQueue
import app.frame.FrameListener
import app.news.NewsGridManager
import app.news.PromoState
import app.news.RewardAdListener
import app.popup.PopupState
import app.screens.ProviderFactory
import listeners.PuzzleHolder
import app.render.FrameRenderer
import app.resource.ResourceHandle
import app.rewarded.RewardedButtonController
import app.roulette.ui.AnimationEndListener
import app.util.Threads
import webview.PreloadWebViewHolder
import app.buildinfo.AppInfoProvider
import felis.di.ServiceLocator
import tracing.ComponentService
import kotlinx.coroutines.runBlocking
import network.HttpFetcher
import splash.ViewTicker
import java.net.HttpURLConnection
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several tasks picked by taskType and casts target to the type that task expects. A
 * target of the wrong type throws ClassCastException. Any taskType outside 0 to 28 is handled as
 * an InvalidationTracker.
 */
class TaskRunnable(val target: Any, val taskType: Int) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val runnable = target as BuyInterface
                val priceList = runnable.listeners
                val priceCode = runnable.priceCode
                val interator = priceList.iterator()
                while (interator.hasNext()) {
                    interator.next().onUpdate(priceCode)
                }
            }

            1 -> {
                val puzzle = (target as PuzzleHolder).view as ProgressPuzzleItemView
                // With no animation view the listener is not told the animation ended.
                if (puzzle.puzzleImageAnimationBackground != null) {
                    puzzle.puzzleImageAnimationBackground.visibility = View.GONE
                    puzzle.puzzleImageAnimationBackground.setImageDrawable(null)
                    // The view is hidden and its drawable released before the listener is notified
                    // and the view refreshed.
                    puzzle.stateListener.fireActionWithData(ProgressPuzzleAction.PUZZLE_ANIMATION_END, puzzle.puzzleStatus)
                    puzzle.refreshView()
                }
            }

            2 -> {
                val configLoader = target as PromoState
                // Invalid JSON is treated the same as a null response, and nothing is posted.
                val json: JSONObject? = try {
                    val configSource = ConfigSource(2, null)
                    // runBlocking blocks whichever thread runs this task until the read returns.
                    val response = runBlocking { configSource.read() }
                    if (response != null) {
                        JSONObject(response)
                    } else {
                        null
                    }
                } catch (e: JSONException) {
                    null
                }
                if (json != null) {
                    Threads.post(app.dispatch.TaskRunnable(12, configLoader, json))
                }
            }

            3 -> {
                ((target as s0).e as RewardAdListener).onResult(true)
            }

            4 -> {
                val frameRenderer = target as NewsGridManager
                // A released manager is never rendered again.
                if (!frameRenderer.isReleased) {
                    frameRenderer.render(frameRenderer.pendingState)
                }
            }

            5 -> {

                val popupWinView = target as PopupWinView
                // A drawable with no intrinsic size returns -1, which as a layout width means
                // MATCH_PARENT.
                popupWinView.frameView.layoutParams.width =
                    popupWinView.frameView.background.intrinsicWidth
                // Changing layoutParams takes effect only after a new layout pass.
                popupWinView.frameView.requestLayout()
                popupWinView.visibility = View.VISIBLE
            }

            6 -> {
                target as RouletteView
                // Does nothing when no media player is set.
                target.mediaPlayer?.start()
            }

            7 -> {
                (target.let target@{

                    val tombstoneAnimationEndListener = target as AnimationEndListener
                    val o7RouletteView: RouletteView =
                        tombstoneAnimationEndListener.owner as RouletteView
                    val o7s = o7RouletteView.o7Roulette
                    // Canvas locking, drawing and posting, plus the clearing of slices and
                    // bitmaps, all happen under the same lock.
                    synchronized(o7s.lock) {
                        o7s.drawer.lockCanvas()
                        o7s.drawer.drawBitmap(o7s.surfaceBackground, null)

                        val offscreenCanvas = o7s.drawer
                        val surfaceVew = offscreenCanvas.surface
                        val canvas = offscreenCanvas.canvas
                        (surfaceVew as O7RouletteView).holder.unlockCanvasAndPost(
                            canvas as Canvas
                        )

                        o7s.slices = null
                        FelisErrorReporting.reportBreadcrumb(
                            "O7RouletteView",
                            "hideRouletteWheel() set rouletteSlicesList to null"
                        )
                        o7s.surfaceBackground = null
                        o7s.middleBitmap = null
                        // This exits only the let lambda, not run.
                        return@target
                    }
                })
            }

            8 -> {
                (target as FrameRenderer).drawFrame()
            }

            9 -> (target as NativeBridge).refreshSymbolTable()

            10 -> {
                val urlFetchService = target as AdSelectorLoader
                val urlFetchService2 =
                    ServiceLocator.getInstance().getServiceFactory().create(UrlFetchService::class.java) as UrlFetchService
                val inventoryUnitId = urlFetchService.inventoryUnitId
                val appInfo = ServiceLocator.getComplianceState() as AppInfoProvider
                val url = StringBuilder(inventoryUnitId)
                // Every parameter begins with "&", so no "?" is added here.
                url.append("&uid=").append(appInfo.uidRetriever.getUid())
                    .append("&platform=").append(appInfo.getPlatform())
                    .append("&appId=").append(appInfo.getLocaleCode())
                    .append("&v=").append(appInfo.getCountryCode())
                    .append("&lv=31.6.6&rts=0&plv=31.6.6&f=iC")
                ServiceLocator.getComplianceState()
                ServiceLocator.getComplianceState()

                // The request is asynchronous, and its result goes to the ProxyAdapter built with
                // type 6.
                urlFetchService2.fetchUrl(url.toString()).enqueue(
                    ProxyAdapter(
                        urlFetchService,
                        6
                    )
                )
            }

            11 -> {
                val rewardedHost = target as RewardedHost

                val rewardedButton = rewardedHost.rewardedButton
                // The button is hidden only when one exists. With no dreamBubble nothing is shown.
                if (rewardedButton != null) {
                    (rewardedButton as RewardedButtonController).listener.hideRewardedVideoAdButton()
                }
                (rewardedHost.adProvider as AdManager).dreamBubble?.show(
                    AdCallback(
                        rewardedHost,
                        0
                    ),
                    AdCallback(rewardedHost, 1)
                )
            }

            12 -> {
                target as ViewTicker
                target.tick()
            }

            13 -> {
                val holder = target as PreloadWebViewHolder
                (ServiceLocator.getMetadataTracker() as ComponentService).trace(
                    "PreloadWebViewFactory",
                    ProviderFactory(holder, 21)
                )
            }

            14 -> {
                val dataSourceHost = target as DataSourceHost
                val frameListener = FrameListener(dataSourceHost, 10)
                (dataSourceHost.queue as TaskQueue).post(frameListener)
            }

            15 -> {
                ((target as MultiRoleHelper).first as ResourceHandle).close()
            }

            16 -> {
                val progressBar = target as ProgressBar
                progressBar.invalidate()
            }

            17 -> {
                val url2 = target as String
                val fetchResult: retrofit2.v_2

                try {
                    fetchResult = HttpFetcher.open(url2)
                } catch (e: Exception) {
                    // A failed open is dropped, and there is no connection to close.
                    e.message
                    return
                }
                (fetchResult.c_3 as HttpURLConnection?)?.let {
                    it.disconnect()
                    fetchResult.c_3 = null
                }
            }

            18 -> {
                val strBuffText = target as StringBuffer
                // Throws NullPointerException when PopupState.textView has not been set.
                val textView = PopupState.textView!!
                textView.text = strBuffText.toString()
            }

            19 -> {
                val rippleIndicationInstance = target as RippleHostView
                RippleHostView.a(rippleIndicationInstance)
            }

            20 -> {
                val contentCaptureSession = target as AndroidContentCaptureManager
                if (contentCaptureSession.isEnabled) {
                    val composeView = contentCaptureSession.c
                    androidx.compose.ui.node.d_2.g(composeView, false, 1, null)
                    contentCaptureSession.d(
                        composeView.semanticsOwner.unmergedRootSemanticsNode,
                        contentCaptureSession.q
                    )

                    contentCaptureSession.b(
                        composeView.semanticsOwner.unmergedRootSemanticsNode,
                        contentCaptureSession.q
                    )

                    val currentSemanticsNodes = contentCaptureSession.currentSemanticsNodes
                    val currentNodes = currentSemanticsNodes.keys
                    var i = 0

                    // If metadata has fewer than two entries, this is negative and the walk is
                    // skipped.
                    val currentSemanticsNodesSize = currentSemanticsNodes.metadata.size - 2

                    val oldNodes = contentCaptureSession.p
                    // Walk the occupied slots of each metadata group of the hash map
                    if (currentSemanticsNodesSize >= 0) {
                        while (true) {
                            var slot = currentSemanticsNodes.metadata[i]
                            // A byte below 128 marks an occupied slot, so this test skips a
                            // metadata word only when none of its eight bytes is occupied.
                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // This is 8 for every group before the last and 7 for the last.
                                // For example, with currentSemanticsNodesSize 2, i = 0 gives 8 and
                                // i = 2 gives 7.
                                val slotDiff = 8 - (i - currentSemanticsNodesSize).inv().ushr(31)
                                for (slotIndex in 0 until slotDiff) {
                                    if (slot.and(255L) < 128L) {
                                        // Each group covers eight slots, so group 2, slot 3 maps
                                        // to key index 19.
                                        val currentNodeIndex = (i shl 3) + slotIndex
                                        val id = currentNodes[currentNodeIndex]
                                        val oldNode = oldNodes.get(id)
                                        val currentNode =
                                            currentSemanticsNodes.get(id) as SemanticsNodeWithAdjustedBounds?
                                        val newNode = currentNode?.semanticsNode
                                            ?: throw androidx.compose.animation.a_2.i("no value for specified key")
                                        // A node with no previous copy always has its text
                                        // reported. A known node is reported only when its first
                                        // text entry changed.
                                        if (oldNode == null) {
                                            newNode.unmergedConfig.forEach { entry ->
                                                if (entry.key == SemanticsProperties.text) {
                                                    val textList =
                                                        newNode.unmergedConfig.getOrNull(
                                                            SemanticsProperties.text
                                                        )
                                                    // With no text entry this is null, and
                                                    // text.toString() then passes the string "null".
                                                    val text = textList?.firstOrNull()
                                                    contentCaptureSession.c(
                                                        newNode.id,
                                                        text.toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            newNode.unmergedConfig.forEach { entry ->
                                                if (entry.key == SemanticsProperties.text) {
                                                    val oldTextList =
                                                        oldNode.unmergedConfig.getOrNull(
                                                            SemanticsProperties.text
                                                        )
                                                    val oldText = oldTextList?.firstOrNull()
                                                    val newTextList =
                                                        newNode.unmergedConfig.getOrNull(
                                                            SemanticsProperties.text
                                                        )
                                                    val newText = newTextList?.firstOrNull()
                                                    if (oldText != newText) {
                                                        contentCaptureSession.c(
                                                            newNode.id,
                                                            newText.toString()
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting by 8 brings the next slot's byte into the low
                                    // position for the check above.
                                    slot = slot shr 8
                                }
                                // Only the last group scans fewer than eight slots, so a short
                                // group ends the walk.
                                if (slotDiff != 8) {
                                    break
                                }
                            }
                            if (i == currentSemanticsNodesSize) {
                                break
                            }
                            ++i
                        }
                    }
                    // Old nodes must be compared before this clear. The map is then refilled from
                    // the current nodes and becomes the baseline for the next run.
                    oldNodes.clear()
                    val nodes = contentCaptureSession.currentSemanticsNodes
                    val nodeIds = nodes.keys
                    val recalculateBounds = nodes.values
                    val lastGroup = nodes.metadata.size - 2

                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slot = nodes.metadata[group]
                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - (group - lastGroup).inv().ushr(31)
                                for (slotIndex in 0 until slotCount) {
                                    if (slot.and(255L) < 128L) {
                                        val index = (group shl 3) + slotIndex
                                        val id = nodeIds[index]
                                        val node =
                                            recalculateBounds[index] as SemanticsNodeWithAdjustedBounds
                                        oldNodes.set(
                                            id,
                                            SemanticsNodeCopy(
                                                node.semanticsNode,
                                                contentCaptureSession.currentSemanticsNodes
                                            )
                                        )
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            ++group
                        }
                    }
                    // The root copy is replaced only after both walks, so the calls above still
                    // receive the previous value.
                    contentCaptureSession.q =
                        SemanticsNodeCopy(
                            composeView.semanticsOwner.unmergedRootSemanticsNode,
                            contentCaptureSession.currentSemanticsNodes
                        )
                    contentCaptureSession.r = false
                }
            }

            21 -> {
                val composeView = target as AndroidComposeView
                composeView.x0 = false
                val previousEvent = composeView.r0!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored event is a state error.
                if (previousEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.n(previousEvent)
            }

            22 -> {
                // ktlint-disable max-line-length
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each beginSection is closed in a finally block, so an exception still leaves the
                // trace sections balanced.
                Trace.beginSection("measureAndLayout")

                try {
                    androidx.compose.ui.node.d_2.g(delegate.d, false, 1, null)
                } finally {
                    Trace.endSection()
                }

                Trace.beginSection("checkForSemanticsChanges")

                try {
                    delegate.c()
                } finally {
                    Trace.endSection()
                }

                // This is reset only after both steps finish. If either throws, it stays set.
                delegate.K = false
            }

            23 -> {
                val carousel = target as Carousel
                carousel.s.setTransitionDuration(carousel.F)
                // The target state depends on how E compares with r. Both branches use duration F.
                if (carousel.E < carousel.r) {
                    carousel.s.transitionToState(carousel.x, carousel.F)
                } else {
                    carousel.s.transitionToState(carousel.y, carousel.F)
                }
            }

            24 -> {
                val owner = target as ProcessLifecycleOwner
                // Pause is dispatched before stop, matching lifecycle order.
                owner.dispatchPauseIfNeeded()
                owner.dispatchStopIfNeeded()
            }

            25 -> {
                val defaultAnalyticsCollector = target as DefaultAnalyticsCollector
                DefaultAnalyticsCollector.R(defaultAnalyticsCollector)
            }

            26 -> {
                val source = target as SsMediaSource
                SsMediaSource.a(source)
            }

            27 -> {
                val source = target as AdsMediaSource
                AdsMediaSource.d(source)
            }

            28 -> {
                val pagedList = target as LivePagedList
                pagedList.f(true)
            }

            else -> synchronized((target as InvalidationTracker).o) {
                target.h_2 = false
                target.j.resetTriggerState()
                target.i_3?.close()
                // Unit makes the block's value explicit, so this branch yields the same type as
                // the others.
                Unit
            }
        }
    }

}
