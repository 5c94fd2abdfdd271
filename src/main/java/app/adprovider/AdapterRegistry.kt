package app.adprovider

import ads.factory.AdapterFactoryBase
import ads.rtb.payload.AdDefaults
import ads.type.AdType
import ads.verify.TaskExecutorService
import app.adtype.AdRequestType
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig

/**
 * The ad adapters the unit controllers build from their configs. A config's adapter comes from the
 * first factory of the set that matches its network and request type, else from the external
 * bidding factory for the request types that one serves, else from the inventory factory, which
 * builds it over the proxy registered for the network.
 */
class AdapterRegistry(
    private val factories: Set<AdapterFactoryBase>,
    private val inventoryFactory: AdapterFactoryBase,
    private val externalBiddingFactory: AdapterFactoryBase,
) : AdAdapterRegistry {

    /** The adapter for [config], or null when no factory builds one (no proxy for its network). */
    fun createAdapter(
        adType: AdType,
        taskExecutorService: TaskExecutorService,
        config: AdAdapterConfig,
        defaults: AdDefaults,
    ): AdAdapter? {
        val requestType = AdRequestType.fromName(config.factoryImplementation)
        val factory = factories.firstOrNull { it.isMatchingFactory(config.adNetworkId, requestType) }
            ?: externalBiddingFactory.takeIf { requestType in it.factoryImplementations }
            ?: inventoryFactory
        return factory.createAdapter(adType, taskExecutorService, config, defaults, null)
    }
}
