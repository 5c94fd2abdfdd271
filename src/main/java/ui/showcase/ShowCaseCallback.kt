/*
 * Dispatches many unrelated actions through one (Any?) -> Any? function. The constructor fixes
 * type, target and extra, and each invoke casts its argument and those fields to the classes the
 * chosen branch needs. The branches cover video selection, ad impression revenue reporting,
 * permission and purchase results, closing a rewarded ad, loading state of data fragments, offline
 * banner setup, starting a fullscreen ad, animated translation in a graphics layer, sending an
 * analytics batch and heartbeat events. Types 6 and 13 return their own values; all other branches
 * end with Unit.
 */
package ui.showcase

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.ixtenix.felis.core.analytics.tracker.o7.O7AnalyticsEventsDao
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse
import com.ixtenix.felis.videogallery.jw.ui.screen.showcase.ShowCaseFragment
import com.ixtenix.inventory.navidad.core.events.types.AdInfoEventData
import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity
import com.ixtenix.inventory.renderer.common.AdTag
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import app.adprovider.AdProvider
import ads.type.AdType
import app.ads.loader.AppServices
import json.JsonHolder
import app.ads.events.PricePrecision
import adcore.BaseAdEvent
import app.ads.events.EventType
import app.ads.events.RevenueSource
import app.ads.events.RevenueSourcePrecision
import app.tracker.VideoSelectionSource
import app.clicks.ClickHandler
import app.permission.PermissionCallback
import app.permission.PermissionRequest
import app.permission.PermissionRequestResult
import app.permission.PermissionStatus
import app.banner.RewardedHost
import app.obstructions.BaseDataFragment
import app.obstructions.DataResult
import app.offline.AdTask
import billing.Product
import purchase.PurchaseEvent as PurchaseInfo
import billing.PurchaseListener
import billing.ProductPurchase
import billing.SubscriptionPurchase
import purchase.PurchaseEvent
import app.ads.errors.AdLoadError
import ads.rewarded.AdEvent
import ads.rewarded.AdCallbacks
import analyticsdao.AnalyticsDao_Impl
import network.EventsBatch
import heartbeat.HeartbeatCallback
import heartbeat.events.HeartbeatDone
import heartbeat.events.HeartbeatEvent
import heartbeat.events.HeartbeatIdle
import heartbeat.events.HeartbeatTick
import heartbeat.events.HeartbeatUpdate
import injection.videoGalleryTracker

/**
 * Function shared by several callers: [type] selects the action, [target] and [extra]
 * hold the values the action works on.
 */
class ShowCaseCallback(
    val type: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Each type expects fixed runtime classes for p1, target and extra, and a mismatch throws
     * ClassCastException. Types 0 to 8, 10, 12 and 13 have their own branch, and every other value
     * is handled as a heartbeat event.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (type) {
            // The selection is recorded against the showcase item's id, not the media id passed
            // in, before the player opens.
            0 -> {
                val mediaId = p1 as String
                val fragment = target as ShowCaseFragment
                val data = extra as ShowCaseData
                val tracker = fragment.component.videoGalleryTracker()
                tracker.onVideoSelected(data.id, VideoSelectionSource.PlayButton)
                fragment.openPlayer(mediaId)
            }
            // Same as type 0, but the selection is attributed to the playlist and uses the
            // playlist response's id.
            1 -> {
                val mediaId = p1 as String
                val fragment = target as ShowCaseFragment
                val response = extra as MediaResponse
                val tracker = fragment.component.videoGalleryTracker()
                tracker.onVideoSelected(response.id, VideoSelectionSource.Playlist)
                fragment.openPlayer(mediaId)
            }
            // Builds an impression event with revenue data for the provider's current ad response
            // and logs it. Nothing is logged when there is no ad response or no price can be
            // found.
            2 -> {
                val params = p1 as Map<String, Any?>?
                val adProvider = target as AdProvider
                val appServices = extra as AppServices
                var event: BaseAdEvent? = null
                val selection = adProvider.adResponse
                if (selection != null) {
                    val bidParameters = selection.winningNotification?.eventData
                    val adProviderId = adProvider.adProviderId
                    val adUnit = selection.adUnit
                    val price: String?
                    val partner: String?
                    val precision: PricePrecision
                    val source: RevenueSource
                    // Three price sources are tried in order: winning header-bidding data (unless
                    // its adProvider value equals the literal checked here), a price in params,
                    // then the configured adapter price. Each path sets price, partner, precision
                    // and source.
                    if (!bidParameters.isNullOrEmpty() && bidParameters["adProvider"] != "Amazon") {
                        // Price from the header bidding result
                        val winningParameters = adProvider.adResponse?.winningNotification?.eventData
                        if (winningParameters != null) {
                            // The bid is parsed and divided by 1000, then formatted with ten
                            // decimals in English locale so the separator is always a dot. A
                            // winningBid of "2500" yields "2.5000000000". A missing or non-numeric
                            // bid leaves price null, and then no event is built.
                            price = (winningParameters["winningBid"] as String?)?.toDoubleOrNull()?.let {
                                String.format(Locale.ENGLISH, "%.10f", it / 1000)
                            }
                            partner = winningParameters["revenuePartner"] as String?
                            precision = PricePrecision.PRECISE
                            source = RevenueSource.O7HB
                            Objects.toString(adUnit)
                            Objects.toString(precision)
                        } else {
                            // When the re-read winning data is null, the provider's own estimate
                            // is used and the partner falls back to the provider id.
                            price = adProvider.estimatedPrice()?.toString()
                            precision = PricePrecision.ESTIMATED
                            source = RevenueSource.O7RANKS
                            Objects.toString(adUnit)
                            Objects.toString(precision)
                            partner = adProviderId
                        }
                    } else if (params?.get("price") != null) {
                        // Price reported by the partner
                        price = params?.get("price")?.toString()
                        partner = params?.get("revenuePartner")?.toString()
                        val pricePrecision = params?.get("pricePrecision")?.toString()
                        precision = PricePrecision.fromValue(pricePrecision)
                        source = RevenueSource.PARTNER
                        Objects.toString(adUnit)
                        Objects.toString(precision)
                    } else {
                        // Estimated price from the adapter in the inventory configuration
                        val config = appServices.configRepository.currentConfig()
                        // Only the first selector of the ad unit is consulted. Its direct adapter
                        // list is searched for this provider; if that list is empty, the first
                        // block item that has a matching adapter is used instead.
                        val selectorConfig = config?.findAdUnit(adUnit)?.selectors?.values?.firstOrNull()
                        val adapterConfig = when {
                            selectorConfig == null -> null
                            selectorConfig.adapters().isNotEmpty() ->
                                selectorConfig.adapters().firstOrNull { it.adProviderId == adProviderId }
                            else -> selectorConfig.blockConfiguration?.items?.firstNotNullOfOrNull { item ->
                                item.adapters().firstOrNull { it.adProviderId == adProviderId }
                            }
                        }
                        // Configured prices get the same scaling as bids: a price of 1500 gives
                        // "1.5000000000". No matching adapter or no price leaves price null.
                        price = adapterConfig?.price?.let {
                            String.format(Locale.ENGLISH, "%.10f", it.toDouble() / 1000)
                        }
                        precision = PricePrecision.ESTIMATED
                        source = RevenueSource.O7RANKS
                        Objects.toString(adUnit)
                        Objects.toString(precision)
                        partner = adProvider.adNetworkName
                    }
                    // The revenue type is the first enum entry, in declaration order, whose
                    // precision and source both match. With no match it falls back to
                    // PARTNER_UNKNOWN.
                    val revenueType = RevenueSourcePrecision.entries
                        .filter { it.precision == precision }
                        .firstOrNull { it.source == source } ?: RevenueSourcePrecision.PARTNER_UNKNOWN
                    // Without a price no event is built, so the logging step below is skipped.
                    if (price != null) {
                        val elapsedTime = selection.elapsedTime()
                        val adSelectorId = selection.adSelectorId
                        // Currency defaults to USD when params is null or lacks priceCurrency. A
                        // sequence that is not an integer becomes null.
                        val currency = params?.get("priceCurrency")?.toString() ?: "USD"
                        val lifetimeRevenue = params?.get("lifetimeRevenue")?.toString()
                        val sequence = params?.get("sequence")?.toString()?.toIntOrNull()
                        val data = AdInfoEventData(
                            adSelectorId,
                            selection.timestamp,
                            partner,
                            revenueType.source,
                            revenueType,
                            currency,
                            precision,
                            price,
                            EventType.IMPRESSION_EVENT,
                            lifetimeRevenue,
                            sequence
                        )
                        // The event data is serialized to JSON with the shared Moshi instance and
                        // carried inside the event as its payload.
                        val json = JsonHolder.parser().moshi.adapter(AdInfoEventData::class.java).toJson(data)
                        // The final argument is true only for banner, interstitial, rewarded and
                        // auto news ad units.
                        event = BaseAdEvent(
                            "ad-info",
                            "navidad-info",
                            adUnit.id,
                            adProviderId,
                            elapsedTime,
                            revenueType.code,
                            price,
                            json,
                            0L,
                            adUnit.type in listOf(
                                AdType.BANNER,
                                AdType.INTERSTITIAL,
                                AdType.REWARDED,
                                AdType.AUTO_NEWS
                            )
                        )
                    } else {
                        Objects.toString(adUnit)
                    }
                }
                if (event != null) {
                    appServices.eventLogger.log(event)
                }
            }
            // Reports the new status of the requested permission to the callback, with the
            // result's third field set to true.
            3 -> {
                val callback = p1 as PermissionCallback
                val requestPermission = target as PermissionRequest
                val newPermissionState = extra as PermissionStatus
                callback.notifyResult(
                    PermissionRequestResult(
                        requestPermission.permission,
                        newPermissionState,
                        true
                    )
                )
            }
            // Types 4 and 5 differ only in what they deliver. Type 4 wraps a Product in a
            // subscription purchase; type 5 wraps InAppProductDetails in a one-time product
            // purchase.
            4 -> {
                val listener = p1 as PurchaseListener
                val skuDetails = target as Product
                val purchase = extra as PurchaseInfo
                listener.onPurchaseResult(SubscriptionPurchase(skuDetails, purchase))
            }
            5 -> {
                val listener = p1 as PurchaseListener
                val skuDetails = target as InAppProductDetails
                val purchase = extra as PurchaseEvent
                listener.onPurchaseResult(ProductPurchase(skuDetails, purchase))
            }
            // Emits REWARDED_CLOSED to the callbacks. The return value tells whether the rewarded
            // host has a listener: Unit if it does, null if not.
            6 -> {
                val providerId = p1 as String
                val callback = target as AdCallbacks
                val rewarded = extra as RewardedHost
                callback.onEvent(AdEvent.REWARDED_CLOSED)
                return if (rewarded.listener != null) Unit else null
            }
            // Updates a data fragment from one loading result. The BooleanRef records whether data
            // has been shown at least once. After data has been shown, a later error leaves the
            // view as it is. An error before any data hides the state and loading views and
            // reveals the content, plus the extra button if the fragment has one. A result with
            // neither data nor error only hides loading.
            7 -> {
                val resource = p1 as DataResult<*>
                val binding = target as BaseDataFragment<*, Any?>
                val loader = extra as Ref.BooleanRef
                if (resource.isLoading) {
                    binding.showLoading(true)
                } else {
                    binding.showLoading(false)
                    when {
                        resource.data != null -> {
                            binding.showData(resource.data)
                            loader.element = true
                        }
                        resource.error != null && !loader.element -> {
                            binding.stateView?.visibility = View.GONE
                            binding.layoutBinding?.apply {
                                loadingState.loadingView.visibility = View.GONE
                                content.visibility = View.VISIBLE
                                if (binding.hasExtraButton()) {
                                    extraButton.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
            // A null bitmap fails the task. Otherwise the bitmap goes into a new center-cropped
            // ImageView that becomes the task's banner view, and onLoaded is called last.
            8 -> {
                val bitmap = p1 as Bitmap?
                val adTask = target as AdTask
                if (bitmap == null) {
                    adTask.onLoadFailed(AdLoadError(9, "Provided offline Banner Bitmap is null"))
                } else {
                    val activity = extra as Activity
                    adTask.bannerView = ImageView(activity).apply {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    // The size is scaled by display density; at density 2.0 the view is 640 by 100
                    // pixels.
                    val density = activity.resources.displayMetrics.density
                    val layoutParams = RelativeLayout.LayoutParams(
                        (320 * density).toInt(),
                        (50 * density).toInt()
                    )
                    adTask.bannerView.layoutParams = layoutParams
                    adTask.bannerView.setOnClickListener(ClickHandler(adTask, 8))
                    adTask.bannerView.setImageBitmap(bitmap)
                    adTask.bannerView.invalidate()
                    adTask.bannerView = adTask.bannerView
                    adTask.onLoaded()
                }
            }
            // Starts the fullscreen ad flow only when the tag's settings define a close button
            // delay; otherwise nothing happens.
            10 -> {
                val rendererHolder = target as AdTag
                val activity = extra as FullscreenRendererActivity
                rendererHolder.settings.closeButtonDelay?.let {
                    activity.startAdFlow(it, null)
                }
            }
            // Applies the animated offset as a translation along the given orientation: Y for
            // vertical, X otherwise. The animated value must be a Number or the cast throws.
            12 -> {
                val graphicsLayerScope = p1 as GraphicsLayerScope
                val orientation = target as Orientation
                val offset = extra as Animatable<*, *>
                if (orientation == Orientation.Vertical) {
                    graphicsLayerScope.translationY = (offset.value as Number).toFloat()
                } else {
                    graphicsLayerScope.translationX = (offset.value as Number).toFloat()
                }
            }
            // Runs the suspend batch send on the caller's continuation without interception. The
            // result is either the call's value or the suspension marker, which the caller must
            // handle the way a suspend function would.
            13 -> {
                val continuation = p1 as Continuation<Any?>
                val impl = target as AnalyticsDao_Impl
                val events = extra as EventsBatch
                return suspend { impl.sendEventsBatch(events) }.startCoroutineUninterceptedOrReturn(continuation)
            }
            else -> {
                // Idle and done events are ignored, and ticks go to the HeartbeatCallback held in
                // target. Updates go to the function in extra only when it is non-null.
                val resource = p1 as HeartbeatEvent
                when (resource) {
                    is HeartbeatIdle, is HeartbeatDone -> Unit
                    is HeartbeatTick -> {
                        (target as HeartbeatCallback).invoke(resource)
                    }
                    is HeartbeatUpdate -> {
                        (extra as ((Any?) -> Any?)?)?.invoke(resource)
                    }
                }
            }
        }
        return Unit
    }
}
