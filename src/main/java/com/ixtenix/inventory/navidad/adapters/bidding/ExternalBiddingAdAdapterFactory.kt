/*
 * Builds header-bidding ad adapters for a fixed set of networks. isMatchingFactory decides whether
 * this factory handles a network and implementation pair. createAdapter then needs an adapter
 * payload. It builds filters and an impression tracker, updates the payload's price target and
 * data-sharing flag, and dispatches by ad type to a banner, interstitial or rewarded builder. Each
 * builder first looks up a proxy AdProviderFactory in the app's adProviderService registry and
 * returns null when none is found. Any adapter that is returned gets its min and max price copied
 * from the config.
 */
package com.ixtenix.inventory.navidad.adapters.bidding

import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig
import ads.rtb.payload.AdDefaults
import app.adprovider.AdAdapter
import app.adprovider.AdProvider
import app.adtype.AdRequestType
import app.ads.api.AdProviderFactory
import app.ads.api.BannerAdProvider
import app.ads.api.ShowableAd
import ads.type.AdType
import androidx.annotation.Keep
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload
import com.ixtenix.inventory.navidad.o7.config.AdAdapterType
import ads.verify.TaskExecutorService
import ads.factory.AdapterFactoryBase
import ads.factory.AdapterFactoryArgs
import ads.factory.FilterFactory
import app.navidad.filter.AdapterFilter
import impression.ImpressionTracker
import app.ads.loader.AppServices
import app.notify.ServerUrlHolder
import ads.config.AdapterProxyRegistry
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject

@Keep
class ExternalBiddingAdAdapterFactory @Inject constructor(
    private val appServices: AppServices,
    private val filterFactory: FilterFactory
) : AdapterFactoryBase() {
    /**
     * No single network id is given; isMatchingFactory checks the network against migratedSdks
     * instead.
     */
    override val adNetworkId = null
    /**
     * Used twice: isMatchingFactory checks it, and createAdapter checks it again against the
     * request type parsed from the config.
     */
    override val factoryImplementations =
        setOf(
            AdRequestType.HB,
            AdRequestType.HB_RENDERER
        )

    /**
     * Built once, on first use, from the companion's fixed set; later edits to getMigratedSdkNames
     * only take effect for new factory instances.
     */
    private val migratedSdks: Set<String> by lazy {
        getMigratedSdkNames()
    }

    /**
     * Static so the network list can be read without a factory instance.
     */
    companion object {
        /** The networks of [migratedSdks]; ServiceFactory's kind 20 hands them out too. */
        @JvmStatic
        fun getMigratedSdkNames(): Set<String> =
        setOf(
            "Vungle",
            "SupersonicAds",
            "TaurusX",
            "BidMachine",
            "Pangle",
            "InMobi",
        )
    }

    /**
     * Returns null when the registry has no proxy for this network, ad type and implementation.
     * Otherwise it pairs the factory with a provider built from placement, ext and
     * isTest.
     */
    private fun createProxyFactory(
        adType: AdType,
        adAdapterConfig: AdAdapterConfig
    ): Pair<AdProviderFactory, app.ads.api.AdProvider?>? {
        // The cast below requires that adProviderService implements AdapterProxyRegistry; any
        // other type throws ClassCastException here.
        val adProviderService = appServices.adProviderService
        val adProviderFactory: AdProviderFactory? =
            (adProviderService as AdapterProxyRegistry).getAdapterProxy(
                adAdapterConfig.adNetworkId,
                adType,
                adAdapterConfig.factoryImplementation
            )
        adProviderFactory?.let {
            val placement = adAdapterConfig.placement
            // The config's ext is passed to the provider as a plain map.
            val map = adAdapterConfig.ext.toMap()
            val adProvider: app.ads.api.AdProvider =
                adProviderFactory.create(placement, map, adAdapterConfig.isTest)
            return Pair(adProviderFactory, adProvider)
        }
        return null
    }

    /**
     * Rewarded-interstitial proxies are looked up among the REWARDED proxies, matched by proxy
     * name and by network name equal to the config's adNetworkId; the first match in the
     * registry's value order wins, and no match gives null.
     */
    private fun createRwInterstitialProxyFactory(adAdapterConfig: AdAdapterConfig): Pair<AdProviderFactory, app.ads.api.AdProvider?>? {
        val adProviderFactory =
            (appServices.adProviderService as AdapterProxyRegistry).proxiesFor(AdType.REWARDED).values
                .toMutableList().firstOrNull {
                    it.getName() == AdAdapterType.REWARDED_INTERSTITIAL.systemName &&
                            it.getNetworkName() == adAdapterConfig.adNetworkId
                }
        adProviderFactory?.let {
            val placement = adAdapterConfig.placement
            val map = adAdapterConfig.ext.toMap()
            val adProvider: app.ads.api.AdProvider =
                adProviderFactory.create(placement, map, adAdapterConfig.isTest)
            return Pair(adProviderFactory, adProvider)
        }
        return null
    }

    /**
     * A null config does nothing. A price target is copied only when it is non-null, but data
     * sharing is set to true whenever a payload exists.
     */
    private fun updateExternalParameters(adAdapterConfig2: AdAdapterConfig?) {
        adAdapterConfig2?.priceTarget?.let {
            adAdapterConfig2.adapterPayload?.setPriceTarget(it)
        }
        adAdapterConfig2?.adapterPayload?.isDataSharingAllowed = true
    }

    override fun createAdapter(
        adType: AdType,
        taskExecutorService: TaskExecutorService,
        adAdapterConfig: AdAdapterConfig,
        adSelectorConfig: AdDefaults,
        customParameters: AdapterFactoryArgs?,
    ): AdAdapter? {
        // A config without payload yields null before any filter, tracker or payload update is
        // made.
        val adapterPayload = adAdapterConfig.adapterPayload
            ?: return null

        val adapterFilters: List<AdapterFilter> = filterFactory.createFilters(adAdapterConfig)
        // If the name parses to a type outside factoryImplementations, the branch below is skipped
        // and null is returned.
        val adRequestType = AdRequestType.fromName(adAdapterConfig.factoryImplementation)

        // The tracker is built with a holder whose two values are null.
        val serverUrlHolder = ServerUrlHolder(null, null)

        val impTracker = ImpressionTracker(serverUrlHolder, taskExecutorService)

        // The payload is updated before dispatch so the builders receive the price target and
        // data-sharing flag.
        updateExternalParameters(adAdapterConfig)

        var ad: AdAdapter? = null

        if (factoryImplementations.contains(adRequestType)) {
            // Ad types other than banner, interstitial and rewarded give null.
            ad = when (adType) {
                AdType.BANNER -> createBannerAdapter(
                    taskExecutorService,
                    adAdapterConfig,
                    adSelectorConfig,
                    adapterFilters,
                    adapterPayload,
                    impTracker
                )

                AdType.INTERSTITIAL -> createInterstitialAdapter(
                    taskExecutorService,
                    adAdapterConfig,
                    adSelectorConfig,
                    adapterFilters,
                    adapterPayload,
                    impTracker
                )

                AdType.REWARDED -> createRewardedAdapter(
                    taskExecutorService,
                    adAdapterConfig,
                    adSelectorConfig,
                    adapterFilters,
                    adapterPayload,
                    impTracker
                )

                else -> null
            }

            ad?.let {
                // The cast requires every adapter the builders return to also implement
                // AdProvider.
                it as AdProvider
                it.minPrice = adAdapterConfig.minPrice
                it.maxPrice = adAdapterConfig.maxPrice
            }
        }

        return ad
    }

    /**
     * Returns null when the registry has no BANNER proxy for the config's network and
     * implementation.
     */
    fun createBannerAdapter(
        taskExecutorService: TaskExecutorService,
        adAdapterConfig: AdAdapterConfig,
        adSelectorConfig: AdDefaults?,
        adapterFilters: List<AdapterFilter>,
        adapterPayload: RtbAdapterPayload,
        impTracker: ImpressionTracker,
    ): AdAdapter? {
        val adProviderWrap = createProxyFactory(AdType.BANNER, adAdapterConfig) ?: return null
        ReentrantLock()
        adProviderWrap.second as BannerAdProvider
        // no adapter can be built from the proxy here, creation always fails
        throw ClassCastException()
    }

    /**
     * Returns null when the registry has no INTERSTITIAL proxy for the config's network and
     * implementation.
     */
    fun createInterstitialAdapter(
        taskExecutorService: TaskExecutorService,
        adAdapterConfig: AdAdapterConfig,
        adSelectorConfig: AdDefaults?,
        adapterFilters: List<AdapterFilter>?,
        adapterPayload: RtbAdapterPayload,
        impTracker: ImpressionTracker,
    ): AdAdapter? {
        val adProviderWrap = createProxyFactory(AdType.INTERSTITIAL, adAdapterConfig) ?: return null
        ReentrantLock()
        adProviderWrap.second as ShowableAd
        // no adapter can be built from the proxy here, creation always fails
        throw ClassCastException()
    }

    /**
     * Chooses the lookup by adAdapterType, so a rewarded-interstitial config never reaches the
     * plain REWARDED lookup.
     */
    fun createRewardedAdapter(
        taskExecutorService: TaskExecutorService,
        adAdapterConfig: AdAdapterConfig,
        adSelectorConfig: AdDefaults?,
        adapterFilters: List<AdapterFilter>?,
        adapterPayload: RtbAdapterPayload,
        impTracker: ImpressionTracker,
    ): AdAdapter? {
        //special handling for rewarded interstitial
        val adProviderWrap =
            (if (adAdapterConfig.adAdapterType == AdAdapterType.REWARDED_INTERSTITIAL) {
                createRwInterstitialProxyFactory(adAdapterConfig)
            } else {
                createProxyFactory(AdType.REWARDED, adAdapterConfig)
            }) ?: return null
        ReentrantLock()
        adProviderWrap.second as ShowableAd
        // no adapter can be built from the proxy here, creation always fails
        throw ClassCastException()
    }

    /**
     * For example, ("Pangle", HB) matches. ("Pangle", null) does not, because null is not in
     * factoryImplementations. (null, HB_RENDERER) does not, because null is not in migratedSdks.
     */
    override fun isMatchingFactory(
        adNetworkId: String?,
        implementation: AdRequestType?
    ) = implementation in factoryImplementations && adNetworkId in migratedSdks
}
