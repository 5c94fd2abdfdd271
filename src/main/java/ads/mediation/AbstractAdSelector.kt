/*
 * Runs a sequence of ad processors for one ad unit and turns the first result into a load status.
 * selectAd logs a start event, then calls runProcessors again and again with an increasing index
 * until a pass yields results. Each pass first gathers bidder tokens from every bidding adapter
 * into generatedTokens, then runs the processors one at a time through runProcessor, asking the
 * subclass's chooseResult before each one whether selection is done. runProcessor requests bids or
 * reads a bid price, builds the token subset for its adapter, executes the processor and hands the
 * state to onProcessorStateChanged. Once a status is known, the winning notifications from both
 * storages are reported as a miss and expired units are removed.
 */
package ads.mediation

import android.app.Activity
import ads.AdLoadParams
import ads.AdLoader
import ad.events.AdEventJsonBuilder
import mediation.AdController
import app.adcache.AdStorageController
import app.adcache.AdUnitQueue
import app.adcache.AdUnitEntry
import app.adprovider.AdProvider
import ads.verify.AdLoadStatus
import app.ads.events.AdLifecycleEvent
import app.ads.loader.AppServices
import app.notify.AdNotification
import app.notify.NotificationReason
import app.notify.NotificationTracker
import app.processor.AdProcessor
import app.processor.ProcessorWrapper
import app.request.AdRequestContext
import app.rtb.BidContext
import app.selection.InterruptedResult
import app.selection.SelectionResult
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

abstract class AbstractAdSelector : AdSelectorBase {
    /**
     * Counts the processor runs in the current pass whose state was not 5. runProcessors resets
     * it, and each execute call receives it as the attempt number.
     */
    private var attemptCount = 0
    /**
     * Bidder tokens gathered from all bidding adapters at the start of a pass, keyed by bidder id.
     * buildTokens gives each adapter only the keys it bids for, and the map is cleared whenever
     * runProcessors returns from its processor loop.
     */
    private val generatedTokens = LinkedHashMap<String, Any>()
    private val primaryStorage: AdStorageController?
    private var price: Double? = null
    private val controller: AdController?
    private val timeout: Duration
    /**
     * A second storage whose winning notifications and expired units are handled together with
     * primaryStorage. When it is null, only the primary storage is used.
     */
    var secondaryStorage: AdStorageController? = null
    private val notifications: NotificationTracker

    /**
     * Bid requests are bounded by a fixed five-second timeout. secondaryStorage stays null unless
     * the other constructor sets it.
     */
    constructor(
        primaryStorage: AdStorageController?,
        priority: Int,
        controller: AdController?,
        notifications: NotificationTracker
    ) : super(priority) {
        this.primaryStorage = primaryStorage
        this.controller = controller
        this.notifications = notifications
        this.timeout = 5.seconds
    }

    /**
     * Delegates to the first constructor, so secondaryStorage is set after all the other fields.
     */
    constructor(
        primaryStorage: AdStorageController?,
        secondaryStorage: AdStorageController?,
        priority: Int,
        controller: AdController?,
        notifications: NotificationTracker
    ) : this(primaryStorage, priority, controller, notifications) {
        this.secondaryStorage = secondaryStorage
    }

    override fun selectAd(
        activity: Activity, requestContext: AdRequestContext?, adUnits: ArrayList<Any>?, configs: List<Any>?,
        processors: ArrayList<AdProcessor>?, storage: AdStorageController, services: AppServices,
        loader: AdLoader
    ): AdLoadStatus {
        // Stores services in the inherited appServices field before anything is logged.
        appServices = services
        val eventLogger = services.eventLogger
        val adUnit = loader.adUnits
        val expireTs = loader.timestamp
        // A null or empty processor list skips selection entirely and reports NO_ADAPTERS.
        if (processors != null && !processors.isEmpty()) {
            eventLogger.log(
                AdLifecycleEvent(
                    "ad-selector-started",
                    "navidad-debug",
                    adUnit.id,
                    null,
                    expireTs,
                    null,
                    null,
                    AdEventJsonBuilder.buildSelectorEvent(settings().label),
                    null,
                    true
                )
            )
            // Points the inherited storageOverride at the storage passed in for this call before
            // any processor runs.
            storageOverride = storage
            var i = 0
            // Repeats passes until one returns results. Each null pass increments i, which goes
            // into the AdLoadParams of the next pass. The loop only returns from inside the
            // results branch.
            while (true) {
                val results = runProcessors(
                    processors,
                    adUnits,
                    activity,
                    AdLoadParams(i, loader, settings().label, storage, false, adUnit.type),
                    loader,
                    configs
                )
                if (results != null) {
                    // Only the first result decides the status. A filled result gives
                    // FINISHED_FILL, an InterruptedResult gives FINISHED_INTERRUPTED, and anything
                    // else gives FINISHED_NO_FILL.
                    val result = results[0]
                    val status =
                        if (result.isFilled()) AdLoadStatus.FINISHED_FILL else if (result is InterruptedResult) AdLoadStatus.FINISHED_INTERRUPTED else AdLoadStatus.FINISHED_NO_FILL
                    // Collect the winning notifications of the ads held in both storages
                    val filter = ArrayList<AdNotification>()
                    val secondary = secondaryStorage
                    if (secondary != null) {
                        // Each storage is cast to AdUnitQueue, so a storage of another type fails
                        // here with a ClassCastException. The secondary storage is read first, so
                        // its notifications come before the primary's in filter.
                        val ads = (secondary as AdUnitQueue).sortedEntries(null) as ArrayList<AdUnitEntry>?
                        if (ads != null) {
                            collectAds(ads, filter)
                        }
                    }
                    val primary = primaryStorage
                    if (primary != null) {
                        val ads = (primary as AdUnitQueue).sortedEntries(null) as ArrayList<AdUnitEntry>?
                        if (ads != null) {
                            collectAds(ads, filter)
                        }
                    }
                    // An empty collection is sent as null rather than as an empty list. price is
                    // whatever the last non-bidding processor reported during the final pass.
                    notifications.invokeNotification(
                        NotificationReason.MISS,
                        if (filter.isEmpty()) null else filter,
                        settings().label,
                        price,
                        null
                    )
                    // Remove expired units from both storages
                    if (expireTs != 0L) {
                        // A zero timestamp skips expiry for both storages. Otherwise each queue
                        // present drops its units by expireTs.
                        if (primary != null) {
                            (primary as AdUnitQueue).expireUnits(expireTs, null)
                        }
                        if (secondary != null) {
                            (secondary as AdUnitQueue).expireUnits(expireTs, null)
                        }
                    }
                    // Logs the final status label for the ad unit just before it is returned.
                    eventLogger.log(
                        AdLifecycleEvent(
                            loader.adUnits,
                            expireTs,
                            status.label,
                            settings().label,
                            AdEventJsonBuilder.getInstance()
                        )
                    )
                    return status
                } else {
                    i++
                }
            }
        }
        // This is reached only when no processors were given.
        val status = AdLoadStatus.NO_ADAPTERS
        eventLogger.log(
            AdLifecycleEvent(
                "ad-selector-start-failed",
                "navidad-debug",
                adUnit.id,
                null,
                expireTs,
                null,
                "no-adapters",
                AdEventJsonBuilder.buildSelectorEvent(settings().label),
                null,
                true
            )
        )
        return status
    }

    /**
     * Returns the part of generatedTokens whose keys are bidder ids of this processor's adapter.
     * For example, tokens {a, b, c} and bidders {b, d} give {b}. A non-bidding adapter has no
     * bidder ids and so gets an empty map. The map is also empty when the adapter's chooseFilter
     * picks one of its filters. The adapter's adUnits is assigned before that check.
     */
    fun buildTokens(loader: AdLoader, processor: AdProcessor): LinkedHashMap<String, Any> {
        val wrapper: ProcessorWrapper = processor as ProcessorWrapper
        val adUnit = wrapper.adUnit
        val adapter = wrapper.adapter
        val provider = adapter as AdProvider
        provider.adUnits = adUnit
        val filters = provider.filters
        // No tokens when the adapter has a filter loaded
        if ((if (filters != null) provider.chooseFilter(filters) else null) != null) {
            return LinkedHashMap()
        }
        val bidContext = adapter as? BidContext
        val bidderIds: Set<Any?> = bidContext?.getBidders()?.keys ?: emptySet()
        val tokens = LinkedHashMap<String, Any>()
        for (entry in generatedTokens.entries) {
            if (bidderIds.contains(entry.key)) {
                tokens[entry.key] = entry.value
            }
        }
        if (!tokens.isEmpty()) {
            // Summary of the tokens handed to this adapter; it is not logged
            val tokenList = ArrayList<String>(tokens.size)
            for (entry in tokens.entries) {
                tokenList.add(entry.key + " to " + entry.value.toString().take(30) + "...")
            }
            val summary = StringBuilder("[RTB] Generated tokens: ").append("${loader.adUnits.type};")
                .append("${provider.adProviderId}; ")
                .append(StringBuilder().append(tokenList).append("}}").toString()).toString()
        }
        return LinkedHashMap(tokens)
    }

    open fun runProcessors(
        processors: ArrayList<AdProcessor>, adUnits: ArrayList<Any>?,
        activity: Activity, selector: AdLoadParams, loader: AdLoader,
        configs: List<Any>?
    ): ArrayList<SelectionResult>? {
        // Prepare
        price = 0.0
        attemptCount = 0
        // Blocks the calling thread until every BidContext adapter has produced its tokens. putAll
        // lets a later adapter overwrite a token with the same key from an earlier one.
        runBlocking {
            // Collect the bidder tokens before the processors run
            for (processor in processors) {
                val adapter = (processor as ProcessorWrapper).adapter
                if (adapter is BidContext) {
                    generatedTokens.putAll(adapter.generateTokens(activity, selector))
                }
            }
        }
        // Each processor may replace the selector used by the ones after it, through its
        // adResponse.
        var currentSelector: AdLoadParams = selector
        // Process all processors in the sequence passed
        for (processor in processors) {
            // Return the result, if there is one up to the current processor
            val results = chooseResult(currentSelector, configs)
            // chooseResult is asked before each processor runs, so results reached after one
            // processor stop the pass before the next one starts. The tokens are cleared on this
            // early return as well.
            if (results != null) {
                generatedTokens.clear()
                return results
            }
            runProcessor(
                processor,
                adUnits,
                currentSelector,
                loader,
                activity,
                processors[processors.size - 1]
            )
            // Update the selector used by the next processors
            val next = ((processor as ProcessorWrapper).adapter as AdProvider).adResponse
            // A null response or a null selector keeps the current selector.
            if (next != null) {
                val nextSelector = next.selector
                if (nextSelector != null) {
                    currentSelector = nextSelector
                }
            }
        }
        // Remove all generated tokens
        generatedTokens.clear()
        // Once all processors have run, chooseResult gets one final call. A null here makes
        // selectAd start another pass.
        return chooseResult(currentSelector, configs)
    }

    open fun runProcessor(
        processor: AdProcessor, adUnits: ArrayList<Any>?,
        selector: AdLoadParams, loader: AdLoader, activity: Activity,
        lastProcessor: AdProcessor
    ) {
        // Types 2 and 5 with a bidding adapter get a copy of adUnits as tokens and request bids,
        // bounded by timeout. Any other processor only records its adapter's bid price in price.
        if (processor.getType() == 2 && (processor as ProcessorWrapper).adapter is BidContext
            || processor.getType() == 5 && (processor as ProcessorWrapper).adapter is BidContext
        ) {
            val tokens = copyList(adUnits)
            (processor as ProcessorWrapper).tokens = tokens
            requestBids(activity, processor, adUnits)
        } else {
            price = (processor as ProcessorWrapper).adapter.getBidPrice()
        }
        // attemptCount is read before execute, so the first processor of a pass gets attempt 0.
        val attempt: Int = attemptCount
        val tokens = buildTokens(loader, processor)
        // Run the processor
        val state: Int = (processor as ProcessorWrapper).execute(
            selector, loader, activity,
            attempt, tokens, null, null, null
        )
        onProcessorStateChanged(processor, state, lastProcessor)
    }

    fun requestBids(
        activity: Activity, processor: AdProcessor,
        units: ArrayList<Any>?
    ) {
        // Blocks until the adapter's requestBids finishes or timeout passes. On timeout the
        // request is cancelled and the method returns normally.
        runBlocking {
            // Request bids and wait for them or time out
            withTimeoutOrNull(timeout) {
                ((processor as ProcessorWrapper).adapter as BidContext).requestBids(activity, units)
            }
        }
    }

    /**
     * Any state other than 5 counts as an attempt, so a processor returning 5 leaves the next
     * processor's attempt number unchanged. State 2 releases the processor. For type 3 it first
     * sends a LOAD notification with the notifications of the adapter's response, and that
     * response must not be null.
     */
    open fun onProcessorStateChanged(
        processor: AdProcessor, result: Int,
        lastProcessor: AdProcessor?
    ) {
        if (result != 5) {
            attemptCount++
        }
        if (result == 2) {
            if (processor.getType() == 3) {
                val status: NotificationReason = NotificationReason.LOAD
                val adapter = (processor as ProcessorWrapper).adapter as AdProvider
                val requestInfo = adapter.adResponse!!
                notifications.invokeNotification(
                    status, requestInfo.notifications, settings().label,
                    loadId = adapter.adProviderId
                )
            }
            // Release resources
            processor.release()
        }
    }

    /**
     * The results the selection has reached with the processors run so far, or null while it
     * goes on.
     */
    abstract fun chooseResult(selector: AdLoadParams, configs: List<Any>?): ArrayList<SelectionResult>?

    /** A copy of the units, handed to a bidding step. */
    private fun copyList(units: ArrayList<Any>?): ArrayList<Any>? = units?.let { ArrayList(it) }

    companion object {
        /**
         * Appends, in entry order, the winning notification of each entry whose unit is a
         * BidContext. Entries without one are skipped, and nothing already in to is removed.
         */
        fun collectAds(ads: ArrayList<AdUnitEntry>, to: ArrayList<AdNotification>) {
            val notifiers = ArrayList<AdNotification>()
            for (entry in ads) {
                val bidContext = entry.unit as? BidContext
                val notification: AdNotification? = bidContext?.getWinningContext()
                if (notification != null) {
                    notifiers.add(notification)
                }
            }
            for (notification in notifiers) {
                to.add(notification)
            }
        }
    }
}
