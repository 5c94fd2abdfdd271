/*
 * Builds an ad adapter for a placement config. It looks up a proxy factory in the app's proxy
 * registry, creates a proxy from that factory, and wraps the proxy in an adapter class that fits
 * the ad type. createAdapter first builds the filters and writes the price target and data-sharing
 * flag into the config's payload, then chooses a branch by ad type. Most branches go through
 * createProxyFactory, which returns the factory paired with its new proxy, or null when nothing
 * matches. Each non-null adapter then gets the config's min and max price before it is returned.
 */
package ads.inventory

import ads.config.AdapterProxyRegistry
import ads.factory.AdapterFactoryArgs
import ads.factory.AdapterFactoryBase
import app.navidad.filter.AdapterFilter
import ads.factory.FilterFactory
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig
import ads.rtb.payload.AdDefaults
import ads.verify.TaskExecutorService
import app.adprovider.AdAdapter
import app.adprovider.AdProvider
import app.adtype.AdRequestType
import ads.type.AdType
import app.ads.api.AdProviderFactory
import app.ads.api.BannerAdProvider
import app.ads.api.ShowableAd
import app.ads.loader.AppServices
import app.tracking.AdEventTracker
import com.ixtenix.inventory.navidad.o7.config.AdAdapterType
import bralatro.VivoNativeController
import java.util.concurrent.locks.ReentrantLock

class AdapterFactory(
    private val appServices: AppServices,
    private val filterFactory: FilterFactory
) : AdapterFactoryBase() {
    /**
     * Starts as an empty hash set, and this class never adds to it.
     */
    override val factoryImplementations: MutableSet<Any> = hashSetOf()

    override val adNetworkId: String? = null

    /**
     * Answers false for every network id and request type, whatever the arguments.
     */
    override fun isMatchingFactory(adNetworkId: String?, requestType: AdRequestType?): Boolean = false

    override fun createAdapter(
        adType: AdType,
        taskExecutorService: TaskExecutorService,
        adFormatConfig: AdAdapterConfig,
        adFormatDefaults: AdDefaults,
        factoryArgs: AdapterFactoryArgs?
    ): AdAdapter? {
        // The filters are built once from the config and handed to whichever adapter the chosen
        // branch creates.
        val adapterFilters = filterFactory.createFilters(adFormatConfig)
        // The price target is copied only when both it and the payload are non-null; a null
        // payload also skips the data-sharing flag below.
        adFormatConfig.priceTarget?.let {
            adFormatConfig.adapterPayload?.setPriceTarget(it)
        }
        adFormatConfig.adapterPayload?.isDataSharingAllowed = true
        // The when yields null for types without a branch and for branches whose proxy lookup
        // finds nothing.
        val adapter = when (adType) {
            AdType.BANNER -> {
                createBannerAdapter(
                    taskExecutorService,
                    adFormatConfig,
                    adFormatDefaults,
                    adapterFilters
                )
            }
            AdType.INTERSTITIAL -> {
                createInterstitialAdapter(
                    taskExecutorService,
                    adFormatConfig,
                    adFormatDefaults,
                    adapterFilters
                )
            }

            AdType.MREC -> {
                // With no matching proxy factory this branch yields null; with one it throws, as
                // the comment below states.
                val proxyFactory = createProxyFactory(AdType.MREC, adFormatConfig)
                if (proxyFactory != null) {
                    ReentrantLock()
                    // The created proxy is never an MREC ad proxy
                    throw ClassCastException()
                }
                null
            }

            AdType.NATIVE -> {
                // Priority falls back to the defaults when the config has none. A proxy that is
                // not a VivoNativeController makes the cast throw ClassCastException.
                val proxyFactory = createProxyFactory(AdType.NATIVE, adFormatConfig)
                if (proxyFactory != null) {
                    // The vivo native factory's proxy, which loads the native ad's view.
                    VivoNativeAdapter(
                        adFormatConfig,
                        adFormatConfig.priority ?: adFormatDefaults.priority,
                        adapterFilters,
                        appServices,
                        taskExecutorService,
                        AdEventTracker(appServices),
                        proxyFactory.second as VivoNativeController
                    )
                } else {
                    null
                }
            }


            AdType.REWARDED -> {
                // Priority comes from the config, or from the defaults when the config's is null;
                // for example, a null config priority and a defaults priority of 5 give 5.
                val priority = adFormatConfig.priority ?: adFormatDefaults.priority
                // Special handling for REWARDED_INTERSTITIAL
                val rewardedProxyFactory = if (adFormatConfig.adAdapterType == AdAdapterType.REWARDED_INTERSTITIAL) {
                    // Finds the first rewarded factory whose name and network match. Unlike
                    // createProxyFactory, factoryImplementation plays no part in this lookup.
                    val adapterProxy = (appServices.adProviderService as AdapterProxyRegistry)
                        .proxiesFor(AdType.REWARDED).values
                        .toList()
                        .firstOrNull { it.name == AdAdapterType.REWARDED_INTERSTITIAL.systemName && it.networkName == adFormatConfig.adNetworkId }
                    if (adapterProxy != null) {
                        // The proxy is built from the same arguments createProxyFactory uses: the
                        // placement, ext converted with toMap, and the test flag.
                        val adProxy =
                            adapterProxy.create(adFormatConfig.placement, adFormatConfig.ext.toMap(), adFormatConfig.isTest)
                        adapterProxy to adProxy
                    } else {
                        AdType.REWARDED.toString()
                        null
                    }
                } else {
                    createProxyFactory(AdType.REWARDED, adFormatConfig)
                }
                if (rewardedProxyFactory != null) {
                    val adProviderFactory1: AdProviderFactory = rewardedProxyFactory.first
                    // The enabled flag is read from the factory, not from the config.
                    val enabled = adProviderFactory1.isEnabled
                    // A proxy that is not a ShowableAd throws ClassCastException.
                    val adProxy1 = rewardedProxyFactory.second as ShowableAd
                    val adListenerProxy1 = AdEventTracker(appServices)
                    RewardedAdapter(
                        adFormatConfig,
                        enabled,
                        priority,
                        adapterFilters,
                        appServices,
                        taskExecutorService,
                        adListenerProxy1,
                        adProxy1
                    )
                } else {
                    null
                }
            }


            AdType.SPLASH -> {
                // The splash adapter gets the unit id, network id, test flag and bid price
                // directly from the config, not the config object itself.
                val priority = adFormatConfig.priority ?: adFormatDefaults.priority
                val proxyFactory = createProxyFactory(AdType.SPLASH, adFormatConfig)
                if (proxyFactory != null) {
                    val factory: AdProviderFactory = proxyFactory.first
                    val enabled = factory.isEnabled
                    // A proxy that is not a BannerAdProvider throws ClassCastException.
                    val adProxy = proxyFactory.second as BannerAdProvider
                    val adListenerProxy1 = AdEventTracker(appServices)
                    RtbAd(
                        adFormatConfig.adUnitId, adFormatConfig.adNetworkId,
                        adFormatConfig.isTest,
                        enabled,
                        priority,
                        adapterFilters,
                        appServices,
                        taskExecutorService,
                        adListenerProxy1,
                        adProxy,
                        adFormatConfig.bidPrice,
                    )
                } else {
                    null
                }
            }

            AdType.AUTO_NEWS -> {
                // News types reuse the interstitial adapter, but the proxy is looked up under
                // their own ad type.
                createInterstitialAdapter(
                    taskExecutorService,
                    adFormatConfig,
                    adFormatDefaults,
                    adapterFilters,
                    AdType.AUTO_NEWS
                )
            }

            AdType.MANUAL_NEWS -> {
                createInterstitialAdapter(
                    taskExecutorService,
                    adFormatConfig,
                    adFormatDefaults,
                    adapterFilters,
                    AdType.MANUAL_NEWS
                )
            }

            AdType.DREAM_BUBBLE -> {
                // DREAM_BUBBLE reuses the banner adapter, with the proxy looked up under
                // DREAM_BUBBLE.
                createBannerAdapter(
                    taskExecutorService,
                    adFormatConfig,
                    adFormatDefaults,
                    adapterFilters,
                    AdType.DREAM_BUBBLE
                )
            }
            else -> {
                null
            }
        }
        // Every non-null adapter is cast to AdProvider, and one that does not implement it throws
        // ClassCastException. The config's min and max price are then set on it unchanged.
        if (adapter != null) {
            (adapter as AdProvider).run {
                minPrice = adFormatConfig.minPrice
                maxPrice = adFormatConfig.maxPrice
            }
        }
        return adapter
    }

    fun createProxyFactory(
        requestType: AdType,
        adFormatConfig: AdAdapterConfig
    ): Pair<AdProviderFactory, app.ads.api.AdProvider>? {
        // The registry is keyed by network id, requested type and factory implementation. If
        // adProviderService is not an AdapterProxyRegistry, the cast throws.
        val adapterProxy = (appServices.adProviderService as AdapterProxyRegistry)
            .getAdapterProxy(adFormatConfig.adNetworkId, requestType, adFormatConfig.factoryImplementation)
        if (adapterProxy != null) {
            val adProxy = adapterProxy.create(adFormatConfig.placement, adFormatConfig.ext.toMap(), adFormatConfig.isTest)
            // The factory is returned with the proxy so callers can read isEnabled from the
            // factory and cast the proxy to the type they need.
            return adapterProxy to adProxy
        }
        requestType.toString()
        return null
    }

    fun createInterstitialAdapter(
        taskExecutorService: TaskExecutorService,
        adAdapterConfig: AdAdapterConfig,
        adFormatDefaults: AdDefaults?,
        adapterFilters: List<AdapterFilter>?,
        adType: AdType? = null
    ): VivoInterstitialAdapter? {
        // Priority stays null when neither the config nor the defaults have one;
        // createBannerAdapter falls back to 0 instead.
        val priority = adAdapterConfig.priority ?: adFormatDefaults?.priority
        // A null adType means INTERSTITIAL. The result is null when no proxy factory matches, and
        // otherwise run yields the new adapter.
        return createProxyFactory(adType ?: AdType.INTERSTITIAL, adAdapterConfig)?.run {
            val adProviderFactory: AdProviderFactory = first
            // A proxy that is not a ShowableAd throws ClassCastException.
            val adProxy = second as ShowableAd
            VivoInterstitialAdapter(
                adAdapterConfig,
                adProviderFactory.isEnabled,
                priority,
                adapterFilters,
                appServices,
                taskExecutorService,
                AdEventTracker(appServices),
                adProxy
            )
        }
    }

    fun createBannerAdapter(
        taskExecutorService: TaskExecutorService,
        adAdapterConfig: AdAdapterConfig,
        adFormatDefaults: AdDefaults?,
        adapterFilters: List<AdapterFilter>,
        adType: AdType? = null
    ): VivoBannerAdapter? {
        // Priority uses the config, then the defaults, then 0; for example, when both are null the
        // priority is 0.
        val priority = adAdapterConfig.priority ?: adFormatDefaults?.priority ?: 0
        val proxyFactory = createProxyFactory(adType ?: AdType.BANNER, adAdapterConfig)
        return if (proxyFactory != null) {
            val adProviderFactory: AdProviderFactory = proxyFactory.first
            val enabled = adProviderFactory.isEnabled
            val adProxy = proxyFactory.second as BannerAdProvider
            // Capacity and retries both fall back to 1: a config maxAds of 3 gives 3, and nulls on
            // both sides give 1. Retries read maxRetries from the config but retryCount from the
            // defaults.
            val maxCapacity = adAdapterConfig.maxAds ?: adFormatDefaults?.maxAds ?: 1
            val defaultMaxRetries = adAdapterConfig.maxRetries ?: adFormatDefaults?.retryCount ?: 1
            val adListenerProxy = AdEventTracker(appServices)
            VivoBannerAdapter(
                adAdapterConfig,
                enabled,
                priority,
                defaultMaxRetries,
                maxCapacity,
                adapterFilters,
                appServices,
                taskExecutorService,
                adListenerProxy,
                adProxy
            )
        } else {
            null
        }
    }
}
