/*
 * Runs one of several unrelated jobs chosen by kind, each reading its inputs from the three
 * untyped slots first, second and third and casting them to the types that job expects. A caller
 * fills the slots for one kind and hands the instance to whatever thread or queue should run it.
 * run switches no threads itself; work moves elsewhere only when a branch posts a task to an
 * AsyncTaskQueue or schedules one through runWhenValid. Some kinds chain: kind 4 picks an ad and
 * schedules kind 5 or kind 27 as new instances, passing its own third slot on as the activity.
 */
package app.dispatch

import app.adprovider.AdProvider

import adevents.ShowRequestedEvent

import ads.type.AdType

import analytics.Analytics

import app.analytics.AnalyticsEventSink

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri

import androidx.media3.common.util.Util
import androidx.media3.exoplayer.drm.DrmSessionEventListener

import billing.BillingAction

import jsbridge.JsPathBridge as BridgeCallbacks

import com.google.android.gms.internal.atv_ads_framework.s0
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.ixtenix.felis.ixbenia.data.GWBaseData
import com.ixtenix.felis.ixbenia.data.GWOfferData
import com.ixtenix.inventory.navidad.core.adapters.FullpageAdAdapter
import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity
import com.ixtenix.inventory.renderer.common.AdTag
import com.ixtenix.inventory.renderer.common.RendererSettings
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleOverlay
import com.ixtenix.talkingginger.Main

import components.PlayerComponents

import core.PlayerCore

import dialogs.LinkDialog

import window.WindowMetricsUtils

import errors.RendererError

import ads.verify.AsyncTaskQueue
import ads.verify.TaskExecutorService

import fullpage.BaseAdManager
import fullpage.FullpageAdManager

import app.ixbenia.view.IxbeNiaViewHolder

import app.geometry.AdSize

import app.analytics.AnalyticsEvent

import app.holder2.TaggedHolder

import billing.Product
import billing.PurchaseState

import impressions.ImpressionData

import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

import links.LinkUtils

import browser.openUrlInBrowser

import listener.AdShowListener

import logging.AdLogger

import sharing.ImageSharingView

import app.dialog.BaseDialog

import purchases.PurchaseCompletedAction

import app.billing2.PurchaseNotifier

import purchase.PurchaseEvent

import renderer.AdRenderer

import rendering.RendererListener

import retrofit2.Response

import rtb.RtbBannerAd
import rtb.RtbInterstitialAd
import rtb.RtbRewardedAd

import ads.inventory.RtbAd

import rtbads.RtbFullpageAdManager

import app.adcache.AdUnitState

import tasks.AdTask

import app.news.NewsGridManager

import talbevio.ButtonHandler
import talbevio.TalbeVioManager

import urls.ClickUrlBuilder

import app.coroutines.forEachSynchronized

import webview.PlayerChromeClient
import D5.WebView2

/**
 * The slots are public and unchecked, so their types must match what the branch for kind casts
 * them to, or run throws ClassCastException at that cast. Every kind without its own branch, 27
 * included, takes the final else branch.
 */
public class DispatchRunnable(
    @JvmField public val first: Any?,
    @JvmField public val kind: Int,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?
) : Runnable {

    /**
     * Each branch finishes its work synchronously on the calling thread, apart from the tasks it
     * posts or schedules.
     */
    public override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 builds a PlayerChromeClient from the player's event source and the bridge
                // callbacks in third, then installs it on the WebView in first.
                val eventSource = ((second as PlayerCore).components as PlayerComponents).eventSource
                val callbacks = third as BridgeCallbacks
                val client = PlayerChromeClient(eventSource, callbacks)
                (first as WebView2).setWebChromeClient(client)
            }
            4 -> {
                // Kind 4 shows a full-page ad. The show request is logged and tracked before
                // selection, so it is recorded even when no ad turns out to be available.
                val manager = first as FullpageAdManager
                val adUnits = manager.adUnits
                AdLogger.logShow(adUnits)
                manager.environment.analytics.track(ShowRequestedEvent(adUnits))
                // The listener from second is stored before selection and may be null.
                manager.showListener = second as AdShowListener?
                val selectedAd = manager.selectAd(true)
                val executor: TaskExecutorService = manager.executor
                if (selectedAd == null) {
                    // With no selectable ad, AdTask kind 8 is posted to the manager's executor,
                    // and nothing is shown or scheduled.
                    val task = AdTask(manager, 8)
                    (executor as AsyncTaskQueue).post(task)
                } else if (selectedAd.adapter is RtbAd) {
                    // An RTB ad is a view its network rendered: the RTB full-page manager shows it
                    // in the fullscreen renderer (kind 27, below), while its entry is valid.
                    val show = DispatchRunnable(manager, 27, selectedAd.adapter, third)
                    manager.runWhenValid(selectedAd, show, AdUnitState.EXPIRED)
                } else {
                    val adapter = selectedAd.adapter as FullpageAdAdapter
                    val checkNetwork = manager.checkNetwork
                    val activity = third as Activity
                    // With checkNetwork on, any network whose name is not exactly "Outfit7" also
                    // gets TaskRunnable 16 posted before the show is scheduled. With checkNetwork
                    // off, that task is never posted.
                    if (checkNetwork && (adapter as AdProvider).adNetworkName != "Outfit7") {
                        val task = TaskRunnable(16, manager, activity)
                        (executor as AsyncTaskQueue).post(task)
                    }
                    // Schedules kind 5 with the same manager, the adapter and the activity,
                    // passing AdUnitState.EXPIRED just as the RTB branch above does.
                    manager.runWhenValid(selectedAd, DispatchRunnable(manager, 5, adapter, activity), AdUnitState.EXPIRED)
                }
            }
            5 -> {
                // Kind 5 calls prepareShow on the manager before the adapter's showFullpageAd, and
                // the manager is also passed as the adapter's second argument.
                val manager: BaseAdManager = first as FullpageAdManager
                val adapter = second as FullpageAdAdapter
                manager.prepareShow(adapter)
                adapter.showFullpageAd(third as Activity, manager)
            }
            6 -> {
                // Once the check below passes, controller.listener must be non-null with a
                // NewsGridManager payload, or the !! or the cast throws.
                val controller = first as TalbeVioManager
                val session = second as s0
                val overlayAd = third as ButtonHandler
                // Only acts while the button's image is ready and the session is still the active
                // one, so results from an older session are dropped.
                if (overlayAd.state.isReady() && controller.isActive(session)) {
                    overlayAd.toString()
                    // When the loader is not ready, the grid gets null instead of the button.
                    if (controller.ready) {
                        (controller.listener!!.payload as NewsGridManager).onButtonReady(overlayAd, false)
                    } else {
                        (controller.listener!!.payload as NewsGridManager).onButtonReady(null, false)
                    }
                }
            }
            7 -> {
                // Kind 7 hands one PurchaseCompletedAction, built from the product and the receipt
                // in third, to completedRuns through forEachSynchronized.
                val notifier = first as PurchaseNotifier
                val product = second as Product
                val receipt = third as PurchaseEvent
                notifier.completedRuns.forEachSynchronized(PurchaseCompletedAction(product, receipt))
            }
            8 -> {
                // Kind 8 follows kind 7 but sends BillingAction(4, product, state), which carries
                // the purchase state instead of a receipt.
                val notifier = first as PurchaseNotifier
                val product = second as Product
                val state = third as PurchaseState
                notifier.completedRuns.forEachSynchronized(BillingAction(4, product, state))
            }
            10 -> {
                // Kind 10 runs the runnable and then completes the future with third, only if the
                // future was not already cancelled. If it was cancelled, the runnable never runs.
                val future = first as SettableFuture<Any?>
                val runnable = second as Runnable
                val result = third
                Util.SDK_INT
                try {
                    if (!future.isCancelled) {
                        runnable.run()
                        // set is reached only when run returns normally. If a cancel lands between
                        // the check and this line, set leaves the future unchanged.
                        future.set(result)
                    }
                } catch (e: Throwable) {
                    // Any throwable from run fails the future instead of escaping. For example, an
                    // IllegalStateException thrown by the runnable becomes the future's exception,
                    // and result is dropped.
                    future.setException(e)
                }
            }
            11 -> {
                // Kind 11 applies an AsyncFunction to the value of a finished input future, then
                // makes output follow the future that the function returns.
                val input = first as ListenableFuture<Any?>
                val output = second as SettableFuture<Any?>
                val function = third as AsyncFunction<Any?, Any?>
                Util.SDK_INT
                val done = try {
                    // getDone throws IllegalStateException when input is not done yet. The
                    // RuntimeException branch catches it and fails output with it.
                    Futures.getDone(input)
                } catch (e: CancellationException) {
                    // Cancellation of input cancels output with false, so output is cancelled
                    // without interruption.
                    output.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    // The ExecutionException is unwrapped so output fails with the original cause.
                    // The wrapper is used only when the cause is null.
                    output.setException(cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    output.setException(e)
                    return
                } catch (e: Error) {
                    // Errors are routed to output too, so none of the four catches lets an input
                    // failure escape run.
                    output.setException(e)
                    return
                }
                try {
                    // A throw from apply, or from setFuture rejecting the returned value, fails
                    // output in the catch below.
                    output.setFuture(function.apply(done))
                } catch (e: Throwable) {
                    output.setException(e)
                }
            }
            13 -> {
                // Kind 13 forwards the exception in third to the DRM listener in second, using the
                // window index and media period id from the dispatcher.
                val dispatcher = first as DrmSessionEventListener.EventDispatcher
                (second as DrmSessionEventListener).onDrmSessionManagerError(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    third as Exception
                )
            }
            19 -> {
                val launcher: ImageSharingView = first as ProgressPuzzleOverlay
                // buildShareIntent runs first so that launcher.shareIntent is ready before the component
                // is set.
                launcher.buildShareIntent()
                // Per Intent.setClassName, second is the target package name and third the class
                // name.
                launcher.shareIntent.setClassName(second as String, third as String)
                val intent = launcher.shareIntent
                // The result comes back to launcher.activity under request code 5827.
                launcher.activity.startActivityForResult(intent, 5827)
            }
            20 -> {
                // Kind 20 renders an RTB banner. Impression data combines the bid result with the
                // price from second, which may be null.
                val ad = first as RtbBannerAd
                val bidResult = ad.bidResult
                val parameters = bidResult.parameters
                val trackingEvents = bidResult.trackingEvents
                val placement = ad.placement
                val price = second as Double?
                val networkConfig = ad.networkConfig
                val testMode = ad.testMode
                val impressionData = ImpressionData(networkConfig, placement, testMode, parameters, price, trackingEvents)
                val format = AdType.BANNER
                // The banner size is fixed at 320 by 50, while kinds 21 and 22 take the activity's
                // screen size.
                val size = AdSize(320, 50)
                val currentBidResult = ad.bidResult
                val sdkId = ad.sdkId
                val renderListener = ad.renderListener
                val renderer = ad.rendererFactory.createRenderer(
                    third as Activity, format, ad.adContent, size, sdkId, renderListener, impressionData,
                    currentBidResult
                )
                // renderer and adView are stored on the ad before the follow-up task is created
                // and posted.
                ad.renderer = renderer
                ad.adView = renderer.view
                val task = androidx.window.area.b_2(ad, 10)
                (ad.executor as AsyncTaskQueue).post(task)
            }
            21 -> {
                // Kind 21 follows kind 20's steps for an interstitial, except the size comes from
                // the activity in third and the posted task takes 11.
                val ad = first as RtbInterstitialAd
                val bidResult = ad.bidResult
                val parameters = bidResult.parameters
                val trackingEvents = bidResult.trackingEvents
                val placement = ad.placement
                val price = second as Double?
                val networkConfig = ad.networkConfig
                val testMode = ad.testMode
                val impressionData = ImpressionData(networkConfig, placement, testMode, parameters, price, trackingEvents)
                val format = AdType.INTERSTITIAL
                val activity = third as Activity
                val size = WindowMetricsUtils.getScreenSize(activity)
                val currentBidResult = ad.bidResult
                val sdkId = ad.sdkId
                val renderListener = ad.renderListener
                val renderer = ad.rendererFactory.createRenderer(
                    activity, format, ad.adContent, size, sdkId, renderListener, impressionData, currentBidResult
                )
                ad.renderer = renderer
                ad.adView = renderer.view
                val task = androidx.window.area.b_2(ad, 11)
                (ad.executor as AsyncTaskQueue).post(task)
            }
            22 -> {
                // Kind 22 follows kind 21's steps for a rewarded ad, and its posted task takes 12.
                val ad = first as RtbRewardedAd
                val bidResult = ad.bidResult
                val parameters = bidResult.parameters
                val trackingEvents = bidResult.trackingEvents
                val placement = ad.placement
                val price = second as Double?
                val networkConfig = ad.networkConfig
                val testMode = ad.testMode
                val impressionData = ImpressionData(networkConfig, placement, testMode, parameters, price, trackingEvents)
                val format = AdType.REWARDED
                val activity = third as Activity
                val size = WindowMetricsUtils.getScreenSize(activity)
                val currentBidResult = ad.bidResult
                val sdkId = ad.sdkId
                val renderListener = ad.renderListener
                val renderer = ad.rendererFactory.createRenderer(
                    activity, format, ad.adContent, size, sdkId, renderListener, impressionData, currentBidResult
                )
                ad.renderer = renderer
                ad.adView = renderer.view
                val task = androidx.window.area.b_2(ad, 12)
                (ad.executor as AsyncTaskQueue).post(task)
            }
            23 -> {
                val call = (first as TaggedHolder).slotB as retrofit2.l_2<Any?>
                // When the call is canceled, the response in third is discarded and onFailure gets
                // an IOException("Canceled") instead of onResponse getting the response.
                val canceled = call.d.isCanceled
                val callback = second as retrofit2.Callback<Any?>
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, third as Response<Any?>)
                }
            }
            24 -> {
                // Kind 24 passes the throwable in third to the callback's onFailure, with the same
                // call taken from the holder's slotB as in kind 23.
                val call = (first as TaggedHolder).slotB as retrofit2.l_2<Any?>
                (second as retrofit2.Callback<Any?>).onFailure(call, third as Throwable)
            }
            25 -> {
                // Kind 25 dismisses the dialog and then opens the uri with a VIEW intent. The
                // empty catch around dismiss means a failed dismiss does not stop the launch.
                val dialog: Dialog = first as LinkDialog
                val uri = second as Uri
                val activity: Activity = third as Main
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }
                try {
                    val intent = Intent("android.intent.action.VIEW", uri)
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        // If the direct start throws, a chooser for the same intent is tried. If
                        // that also throws, the outer catch prints the trace and tries dismissing
                        // again.
                        activity.startActivity(Intent.createChooser(intent, null))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        dialog.dismiss()
                    } catch (e2: Exception) {
                    }
                }
            }
            26 -> {
                // Kind 26 handles a tap on a grid item. Only items of type CP log a click and open
                // URLs, and for every item the dialog in third is dismissed afterwards, even after
                // an exception.
                val holder = first as IxbeNiaViewHolder
                val item = second as GWBaseData
                item.appId
                var openClickUrl = true
                try {
                    if (item.type.equals(GWBaseData.ItemType.CP)) {
                        val tracker = Analytics.getTracker()
                        val unitTypeStr = item.unitTypeStr
                        val appId = item.appId
                        val rowIdx = item.rowIdx
                        val colIdx = item.colIdx
                        val name = item.type.name
                        val itemConf = item.prepareItemConf()
                        // The click event is logged before any URL is opened, so it is recorded
                        // even if opening fails.
                        val clickEvent = AnalyticsEvent(unitTypeStr, appId, rowIdx, colIdx, name, itemConf)
                        (tracker as AnalyticsEventSink).logEvent(clickEvent)
                        val data = item as GWOfferData
                        // When actionUrl can be opened, it is opened here and openClickUrl turns
                        // false. The click URL is then only passed to ClickUrlBuilder and is never
                        // opened by this branch.
                        if (LinkUtils.canOpen(data.actionUrl)) {
                            try {
                                openUrlInBrowser(holder.itemView.context, data.actionUrl)
                            } catch (e: Exception) {
                                data.actionUrl
                            }
                            openClickUrl = false
                        }
                        val clickUrl = data.clickUrl
                        val builder = StringBuilder(clickUrl)
                        // The grid position is appended only when both indexes differ from -1. For
                        // example, rowIdx 2 and colIdx 3 add "&lx=2&ly=3" to clickUrl.
                        if (item.rowIdx != -1 && item.colIdx != -1) {
                            builder.append("&lx=")
                            builder.append(item.rowIdx)
                            builder.append("&ly=")
                            builder.append(item.colIdx)
                        }
                        val url = builder.toString()
                        val finalUrl = ClickUrlBuilder.build(url, openClickUrl)
                        if (openClickUrl && LinkUtils.canOpen(finalUrl)) {
                            openUrlInBrowser(holder.itemView.context, finalUrl)
                        }
                    }
                } catch (e: Exception) {
                    (item as GWOfferData).id
                }
                (third as BaseDialog).dismiss()
            }
            else -> {
                // Kind 27: kind 4's show of an RTB ad.
                val manager: BaseAdManager = first as RtbFullpageAdManager
                // prepareShow runs before the main-thread check and before the manager is stored
                // as showCallback.
                val ad = second as RtbAd
                manager.prepareShow(ad)
                (ad.taskExecutor as AsyncTaskQueue).assertMainThread()
                ad.adState.showCallback = manager
                val activity = third as Activity
                val renderer = ad.renderer as AdRenderer
                val adView = renderer.adView
                // A null adView means nothing rendered. The listener then gets RendererError code
                // 1, and no activity starts.
                if (adView != null) {
                    val listenerRef = renderer.listenerRef
                    if (listenerRef != null) {
                        // The listener is read through listenerRef.get(), so a null reference or a
                        // cleared one skips the callback without error, here and in the error
                        // path.
                        val listener = listenerRef.get() as RendererListener?
                        listener?.onShown()
                    }
                    // onShown has already fired before the fullscreen activity starts, and the
                    // close button shows at once with zero delay.
                    val settings = RendererSettings(closeButtonDelay = kotlin.time.Duration.ZERO, showCloseButton = true)
                    FullscreenRendererActivity.newInstance(activity, AdTag.Native(adView, settings))
                } else {
                    val listenerRef = renderer.listenerRef
                    if (listenerRef != null) {
                        val listener = listenerRef.get() as RendererListener?
                        listener?.onError(RendererError(1, "ad not loaded when showing"))
                    }
                }
            }
        }
    }
}
