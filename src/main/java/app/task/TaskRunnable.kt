/*
 * Runs one of many unrelated jobs chosen by taskType, such as UI updates, ad loading, network
 * fetches and surface drawing, each reading its inputs from the same target cast to whatever that
 * branch expects. Most branches finish their work on the calling thread. Branches 2, 10 and 14
 * hand work on by posting another runnable, enqueuing a Retrofit call or posting to a TaskQueue,
 * so the result arrives after run returns. No state is kept between calls apart from what target
 * itself holds.
 */
package app.task

import android.graphics.Canvas
import android.view.View
import android.widget.ProgressBar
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
import remote.ConfigFetcher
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
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several tasks picked by taskType and casts target to the type that task expects. A
 * target of the wrong type throws ClassCastException. Any taskType outside 0 to 18 does nothing.
 */
class TaskRunnable(val target: Any, val taskType: Int) : Runnable {
    /**
     * Exactly one branch runs per call and nothing is returned. Failed casts and most exceptions
     * propagate to the caller. Only branch 2 catches JSONException, and only branch 17 catches
     * exceptions from opening the URL.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val runnable = target as BuyInterface
                val priceList = runnable.listeners
                val priceCode = runnable.priceCode
                // Every listener gets the same priceCode, in iteration order. An empty list does
                // nothing.
                val interator = priceList.iterator()
                while (interator.hasNext()) {
                    interator.next().onUpdate(priceCode)
                }
            }

            1 -> {
                val puzzle = (target as PuzzleHolder).view as ProgressPuzzleItemView
                // The order is to hide and clear the image first, then report the end with the
                // current status, then refresh. When the background field is null, no event fires
                // and the view is not refreshed.
                if (puzzle.puzzleImageAnimationBackground != null) {
                    puzzle.puzzleImageAnimationBackground.visibility = View.GONE
                    puzzle.puzzleImageAnimationBackground.setImageDrawable(null)
                    puzzle.stateListener.fireActionWithData(ProgressPuzzleAction.PUZZLE_ANIMATION_END, puzzle.puzzleStatus)
                    puzzle.refreshView()
                }
            }

            2 -> {
                val configLoader = target as PromoState
                val json: JSONObject? = try {
                    // runBlocking holds whichever thread called run until the fetch returns. A
                    // null response gives a null json.
                    val response = runBlocking { ConfigFetcher.fetch() }
                    if (response != null) {
                        JSONObject(response)
                    } else {
                        null
                    }
                } catch (e: JSONException) {
                    null
                }
                if (json != null) {
                    // The posted task is the app.dispatch TaskRunnable, whose type 12 is its own
                    // code and not branch 12 below. Nothing is posted when the fetch or the parse
                    // fails.
                    Threads.post(app.dispatch.TaskRunnable(12, configLoader, json))
                }
            }

            3 -> {
                ((target as s0).e as RewardAdListener).onResult(true)
            }

            4 -> {
                val frameRenderer = target as NewsGridManager
                if (!frameRenderer.isReleased) {
                    frameRenderer.render(frameRenderer.pendingState)
                }
            }

            5 -> {

                val popupWinView = target as PopupWinView
                // Drawable.getIntrinsicWidth returns -1 when the drawable has no intrinsic width,
                // and -1 equals LayoutParams.MATCH_PARENT, so such a frame fills its parent.
                // requestLayout applies the width before the popup becomes visible.
                popupWinView.frameView.layoutParams.width =
                    popupWinView.frameView.background.intrinsicWidth
                popupWinView.frameView.requestLayout()
                popupWinView.visibility = View.VISIBLE
            }

            6 -> {
                // Because target is a val, the cast smart-casts it for the next line. A null
                // mediaPlayer means nothing starts.
                target as RouletteView
                target.mediaPlayer?.start()
            }

            7 -> {
                (target.let target@{

                    val tombstoneAnimationEndListener = target as AnimationEndListener
                    val o7RouletteView: RouletteView =
                        tombstoneAnimationEndListener.owner as RouletteView
                    val o7s = o7RouletteView.o7Roulette
                    // The drawing and the field clearing all happen under o7s.lock. Code that
                    // locks on the same object therefore sees either the old state or the fully
                    // cleared one.
                    synchronized(o7s.lock) {
                        // The canvas is locked, drawn on, then posted through the surface holder.
                        // The background must be drawn before surfaceBackground is set to null
                        // below.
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
                // The Retrofit service is created for each call.
                val urlFetchService2 =
                    ServiceLocator.get().getRetrofit().b(UrlFetchService::class.java)
                val inventoryUnitId = urlFetchService.inventoryUnitId
                val appInfo = ServiceLocator.getComplianceState() as AppInfoProvider
                // The query is appended to inventoryUnitId in a fixed order: uid, platform, appId
                // and versionCode, then constant parameters.
                val url = StringBuilder(inventoryUnitId)
                url.append("&uid=").append(appInfo.uidRetriever.getUid())
                    .append("&platform=").append(appInfo.getPlatform())
                    .append("&appId=").append(appInfo.getAppId())
                    .append("&v=").append(appInfo.getVersionCode())
                    .append("&lv=31.6.6&rts=0&plv=31.6.6&f=iC")
                ServiceLocator.getComplianceState()
                ServiceLocator.getComplianceState()

                // enqueue is asynchronous. ProxyAdapter, built with the loader and 6, receives the
                // response or failure later on Retrofit's callback thread.
                urlFetchService2.fetchUrl(url.toString()).enqueue(
                    ProxyAdapter(
                        urlFetchService,
                        6
                    ) as retrofit2.Callback<okhttp3.ResponseBody>
                )
            }

            11 -> {
                val rewardedHost = target as RewardedHost

                val rewardedButton = rewardedHost.rewardedButton
                // The button is hidden only when one exists. With no rewarded ad nothing loads.
                if (rewardedButton != null) {
                    (rewardedButton as RewardedButtonController).listener.hideRewardedVideoAdButton()
                }
                (rewardedHost.adManager as AdManager).rewardedAd?.load(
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
                // The listener is queued, not run, so its work happens whenever the queue
                // processes it.
                val frameListener = FrameListener(dataSourceHost, 10)
                (dataSourceHost.queue as TaskQueue).post(frameListener)
            }

            15 -> {
                ((target as MultiRoleHelper).first as ResourceHandle).close()
            }

            16 -> {
                val progressBar = target as ProgressBar
                // invalidate only schedules a redraw, and it must be called on the UI thread.
                progressBar.invalidate()
            }

            17 -> {
                val url2 = target as String
                val fetchResult: HttpFetcher

                try {
                    fetchResult = HttpFetcher.open(url2)
                } catch (e: Exception) {
                    e.message
                    return
                }
                // The connection is disconnected and its field cleared, so it cannot be reused. A
                // null connection is left alone.
                fetchResult.connection?.let {
                    it.disconnect()
                    fetchResult.connection = null
                }
            }

            18 -> {
                val strBuffText = target as StringBuffer
                // The !! throws NullPointerException when no text view is set. The text is a
                // snapshot of the buffer at this moment.
                val textView = PopupState.textView!!
                textView.text = strBuffText.toString()
            }
        }
    }

}
