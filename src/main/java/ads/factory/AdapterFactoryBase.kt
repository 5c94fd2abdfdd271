package ads.factory

import ads.rtb.payload.AdDefaults
import ads.type.AdType
import ads.verify.TaskExecutorService
import app.adprovider.AdAdapter
import app.adtype.AdRequestType
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig

/**
 * One ad network's adapter factory. The plugin set (ad.factory.PluginSetProvider) builds each
 * registered factory class by reflection with (AppServices, FilterFactory); the mediation asks the
 * factories whose [isMatchingFactory] accepts a config's network and request type to create the
 * adapter. Its users named it under three packages (factory, adapters, ads.factory).
 */
abstract class AdapterFactoryBase {
    /** The network this factory serves, or null when it serves several. */
    abstract val adNetworkId: String?

    /** The request types (AdRequestType) whose adapters this factory builds. */
    abstract val factoryImplementations: Set<Any>

    abstract fun isMatchingFactory(adNetworkId: String?, implementation: AdRequestType?): Boolean

    /** The adapter for [adAdapterConfig], or null when this factory builds none for it. */
    abstract fun createAdapter(
        adType: AdType,
        taskExecutorService: TaskExecutorService,
        adAdapterConfig: AdAdapterConfig,
        adSelectorConfig: AdDefaults,
        customParameters: AdapterFactoryArgs?,
    ): AdAdapter?
}
