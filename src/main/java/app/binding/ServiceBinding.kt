package app.binding

import ads.factory.AdapterFactoryArgs
import ads.factory.AdapterFactoryBase
import ads.factory.FilterFactory
import ads.rtb.payload.AdDefaults
import ads.rtb.payload.RtbPayloadSupplier
import ads.type.AdType
import ads.verify.TaskExecutorService
import app.adprovider.AdAdapter
import app.ads.AdapterHolder
import app.ads.loader.AppServices
import app.adtype.AdRequestType
import app.endpoints.EndpointProvider
import app.render.CreativeRenderer
import app.rtb.RtbBannerAdapter
import app.rtb.RtbInterstitialAdapter
import app.rtb.RtbRewardedAdapter
import app.tracking.AdEventTracker
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig

/**
 * The RTB network's adapter factory: app.rtb.RtbFactory builds it from the app services and the
 * filter factory (kind 1, the only one any file builds), and AdProviderCollection puts it among the
 * adapter factories. An ads config adapter of the network [NETWORK] gets the RTB adapter of its
 * unit's format (banner, interstitial or rewarded) with the config's RTB payload
 * (RtbPayloadSupplier), a renderer for its creatives (CreativeRenderer) and a helper that bids at
 * the servers the remote config names (this factory is its EndpointProvider).
 */
class ServiceBinding(
    override val appServices: AppServices,
    private val filterFactory: FilterFactory,
    @JvmField val kind: Int,
) : AdapterFactoryBase(), EndpointProvider {

    override val adNetworkId: String = NETWORK

    override val factoryImplementations: Set<Any> = setOf(AdRequestType.DEFAULT, AdRequestType.S2S)

    override fun isMatchingFactory(adNetworkId: String?, implementation: AdRequestType?): Boolean =
        adNetworkId == NETWORK && implementation != null && implementation in factoryImplementations

    override fun createAdapter(
        adType: AdType,
        taskExecutorService: TaskExecutorService,
        adAdapterConfig: AdAdapterConfig,
        adSelectorConfig: AdDefaults,
        customParameters: AdapterFactoryArgs?,
    ): AdAdapter? {
        val filters = filterFactory.createFilters(adAdapterConfig)
        // As the inventory factory's adapters, the adapter takes its priority as its fourth number.
        val priority = adAdapterConfig.priority ?: adSelectorConfig.priority
        val bidPrice = adAdapterConfig.bidPrice ?: 0.0
        val id = adAdapterConfig.adProviderId
        val network = adAdapterConfig.adNetworkId
        val test = adAdapterConfig.isTest
        val tracker = AdEventTracker(appServices)
        val payload = RtbPayloadSupplier(adAdapterConfig, 0).invoke() as RtbAdapterPayload
        val requestType = AdRequestType.fromName(adAdapterConfig.factoryImplementation)
        val renderer = CreativeRenderer(adType).also { it.taskExecutorService = taskExecutorService }
        val helper = AdapterHolder(this, 0)
        val adapter = when (adType) {
            AdType.BANNER -> RtbBannerAdapter(id, network, test, priority, 0, 0, filters, appServices, taskExecutorService, tracker, bidPrice)
                .also { it.payload = payload; it.renderer = renderer; it.callback = requestType; it.helper = helper }
            AdType.INTERSTITIAL -> RtbInterstitialAdapter(id, network, test, priority, filters, appServices, taskExecutorService, tracker, bidPrice)
                .also { it.payload = payload; it.renderer = renderer; it.callback = requestType; it.helper = helper }
            AdType.REWARDED -> RtbRewardedAdapter(id, network, test, priority, filters, appServices, taskExecutorService, tracker, bidPrice)
                .also { it.payload = payload; it.renderer = renderer; it.callback = requestType; it.helper = helper }
            else -> return null
        }
        adapter.minPrice = adAdapterConfig.minPrice
        adapter.maxPrice = adAdapterConfig.maxPrice
        return adapter
    }

    companion object {
        /** The RTB network's name in the ads config (an adapter's adNetworkId). */
        const val NETWORK = "Rtb"
    }
}
