/*
 * Abstract base that tracks one active promo creative request and reports its readiness to a grid
 * owner. start stores the listener, registers callback with the settings listeners, clears cached
 * creatives when the placement is enabled, reapplies any stored config and then subscribes to the
 * placement. A response passes through handleResponse and onCreativesReady into updateStatus,
 * which acts only for the active request. updateStatus then pushes readiness and placement JSON to
 * the owner's uiCallback. context, settings, placement and callback must be set before start,
 * since they are read with !!.
 */
package app.news

import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics.errors.PromoErrorEvent
import app.holder2.TaggedHolder
import app.dispatch3.MultiTypeHandler
import app.promo.ui.PromoViewModel
import app.util.AppUtils
import com.google.android.gms.internal.atv_ads_framework.s0
import felis.di.ServiceLocator
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONObject
import talbevio.NewsContext
import talbevio.NewsData

abstract class PromoCreativeLoader
{
    @JvmField var creativesPath: String? = null
    @JvmField var context: Context? = null
    @JvmField var settings: PromoParser? = null
    @JvmField var callback: PromoTracker? = null
    @JvmField var placement: PromoState? = null
    @JvmField var cache: TaggedHolder? = null
    @JvmField var ready: Boolean = false
    // Compared by identity; reset sets it to null, after which every response is dropped as stale
    // until another request is stored here.
    @JvmField var activeRequest: s0? = null
    @JvmField var listener: MultiTypeHandler? = null

    // Called from start with the placement's stored config, passing the placement's loaded flag as
    // printLog.
    abstract fun applyConfig(config: JSONObject, printLog: Boolean)

    /** Returns true if the given request is the currently active one. */
    fun isActive(request: s0?): Boolean = activeRequest != null && request === activeRequest

    fun creativesDirectory(): String
    {
        // Resolves to the promocreatives folder under filesDir; throws if context is still null.
        return File(context!!.filesDir.path, "promocreatives").path
    }

    open fun start(listener: MultiTypeHandler)
    {
        this.listener = listener
        creativesPath = creativesDirectory()

        // Adds under a lock on the list itself; each start call adds callback once more.
        val listeners = settings!!.listeners as ArrayList<Any?>
        synchronized(listeners)
        {
            listeners.add(callback)
        }

        if (placement!!.enabled)
        {
            reset(clearCache = true)
        }

        // Restore cached config if available
        placement!!.config?.let { applyConfig(it, placement!!.loaded) }

        placement!!.addListener(this)
    }

    open fun reset(clearCache: Boolean)
    {
        if (clearCache)
        {
            try
            {
                File(creativesDirectory()).deleteRecursively()
            }
            catch (_: Exception)
            {
                creativesDirectory()
            }
        }

        // Clearing activeRequest first lets updateStatus(null, false) pass its identity check,
        // since null === null, so ready drops to false and the owner is notified.
        activeRequest = null
        updateStatus(null, false)
    }

    open fun handleResponse(request: s0)
    {
        // Drops responses for any request that is no longer the active one.
        if (!isActive(request)) return
        if ((request.e as CreativeFilter).validCreatives().isEmpty())
        {
            reportError("no-valid-creatives")
            return
        }
        onCreativesReady(request)
    }

    open fun onCreativesReady(request: s0)
    {
        callback!!.reportShown(request.d as PromoData?)
        updateStatus(request, true)
    }

    fun updateStatus(request: s0?, ready: Boolean)
    {
        // Only the active request, or null while none is active, can change ready.
        if (request !== activeRequest) return
        this.ready = ready

        // Before start sets a listener, ready is stored but nobody is notified.
        val currentListener = listener ?: return
        val owner = currentListener.payload as NewsGridManager

        val promoLoader = owner.promoLoader
        // onReady gets this call's ready value, and only when the owner's promoLoader is itself
        // ready.
        if (promoLoader != null && promoLoader.ready)
        {
            val uiCallback = owner.uiCallback
            if (uiCallback != null)
            {
                val viewModel = uiCallback as PromoViewModel
                viewModel.scope.launch { viewModel.onReady(ready) }
            }
        }

        val placementLoader = owner.placementLoader
        if (placementLoader != null)
        {
            // Produces, for example, {"ready":false}, or {"ready":true,"placements":...} when
            // policies exist; an exception keeps the fields added so far and the JSON is still
            // sent.
            val json = JSONObject()
            try
            {
                json.put("ready", placementLoader.ready)
                val placementRequest = placementLoader.activeRequest as NewsContext?
                if (placementRequest != null)
                {
                    val creativeSet = placementRequest.d as PromoData?
                    if (creativeSet != null)
                    {
                        val placementCreatives = creativeSet as NewsData
                        if (placementCreatives.placementPolicies != null)
                        {
                            json.put("placements", placementCreatives.placementPoliciesJson())
                        }
                    }
                }
            }
            catch (_: Exception)
            {
            }
            val placementData = json.toString()
            owner.uiCallback?.onPlacementData(placementData)
        }
    }

    fun hasUnmatchedItems(creatives: PromoData): Boolean
    {
        // Counts items whose package is valid and installed; 3 items with 2 installed gives 2
        // matches and returns true.
        var matched = 0
        for (p in 0 until creatives.items.size)
        {
            val creative = creatives.items[p] as ButtonConfig
            if (AppUtils.isValidPackage(creative.packageName) && AppUtils.isInstalled(context, creative.packageName))
            {
                matched++
            }
        }
        return creatives.items.size != matched
    }

    fun reportError(error: String)
    {
        // A null or false promo-error flag logs nothing; with promo-error-details also true, a
        // second event carries the config text.
        if (true == (ServiceLocator.getAnalytics() as AnalyticsLogger).getFlag("promo-error"))
        {
            (ServiceLocator.getAnalytics() as AnalyticsLogger).logError(PromoErrorEvent(error, ""))

            if (true == (ServiceLocator.getAnalytics() as AnalyticsLogger).getFlag("promo-error-details"))
            {
                placement!!.config?.let { (ServiceLocator.getAnalytics() as AnalyticsLogger).logError(PromoErrorEvent(error, "", it.toString())) }
            }
        }
    }


}
