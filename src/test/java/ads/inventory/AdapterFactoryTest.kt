/*
 * Builds the inventory's AdapterFactory through AdInventoryFactory, with AppServices made mostly
 * of null-returning proxies. It then registers two VivoAdTypeFactory instances with the services'
 * AdapterProxyRegistry. createAdapter is asked for several ad types with one Vivo config. Splash
 * gives an RtbAd that carries the config's unit id, network and prices plus an IBA and a
 * connection filter. Interstitial gives a VivoInterstitialAdapter. Banner, MREC and game wall grid
 * give null. The factories are registered after the factory is obtained, so the registry lookups
 * these results rely on happen when createAdapter runs.
 */
package ads.inventory

import ads.config.AdapterProxyRegistry
import ads.config.AdsEnvironmentInfo
import ads.config.ComplianceRepository
import ads.config.EventLogger
import ads.config.PersistenceService
import ads.factory.FilterFactory
import ads.rtb.payload.AdDefaults
import ads.type.AdType
import ads.verify.TaskExecutorService
import app.adprovider.AdProvider
import app.ads.loader.AppServices
import app.ads.settings.AdSettings
import app.analytics.AnalyticsLogger
import app.buildinfo.EnvironmentInfo
import app.buildinfo.InstalledAppsProvider
import app.connectivity.ConnectivityObserver
import app.navidad.filter.ConnectionFilter
import app.navidad.filter.IbaFilter
import bralatro.VivoAdTypeFactory
import compliance.CompliancePlugin
import com.ixtenix.inventory.api.core.AdUnits
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracing.ComponentService

/** The inventory's adapter factory: it builds each ad type's adapter from the network factory registered for it; the RTB splash adapter describes itself to the filters. */
@RunWith(RobolectricTestRunner::class)
class AdapterFactoryTest {
    private lateinit var services: AppServices
    private lateinit var factory: AdapterFactory
    /**
     * One proxy queue, passed both into AppServices and to each createAdapter call.
     */
    private val queue = none<TaskExecutorService>()
    /**
     * The prices 1.5, 0.5 and 3.0 are expected unchanged on the splash adapter.
     */
    private val config = AdAdapterConfig(adNetworkId = "Vivo", factoryImplementation = "DEFAULT", adUnitId = "splash-unit",
        placement = mapOf("appId" to "app"), bidPrice = 1.5, minPrice = 0.5, maxPrice = 3.0)

    /**
     * An instance of interface T whose every method returns null; a method with a primitive return
     * type would throw, since Proxy cannot unbox that null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun setUp() {
        services = AppServices(
            none<PersistenceService>(),
            ComplianceRepository(CompliancePlugin(RuntimeEnvironment.getApplication())),
            EventLogger(null, none<AnalyticsLogger>(), null),
            AdapterProxyRegistry(),
            AdsEnvironmentInfo(none<EnvironmentInfo>(), InstalledAppsProvider { emptyList() }, AdSettings(true, true, false, false, emptyList(), emptyList())),
            queue,
        )
        val filters = FilterFactory(services, none<ConnectivityObserver>(), none<ComponentService>())
        // Both suppliers hand back the same services and filters on every call.
        factory = AdInventoryFactory({ services }, { filters }).get() as AdapterFactory
        // A scope on a plain Job, which this test never cancels.
        val scope = CoroutineScope(Job())
        (services.adProviderService as AdapterProxyRegistry).apply {
            // Two factories differing only in their second argument; with them splash and
            // interstitial resolve while banner does not.
            registerAdapterProxy(VivoAdTypeFactory(scope, 0))
            registerAdapterProxy(VivoAdTypeFactory(scope, 2))
        }
    }

    @Test
    fun buildsTheRegisteredNetworksAdapterWithTheConfigsPricesAndFilters() {
        val splash = factory.createAdapter(AdType.SPLASH, queue, config, AdDefaults(priority = 4), null) as AdProvider
        assertTrue(splash is RtbAd)
        assertEquals("splash-unit", splash.adProviderId)
        assertEquals("Vivo", splash.adNetworkName)
        assertEquals(listOf(1.5, 0.5, 3.0), listOf(splash.bidPrice, splash.minPrice, splash.maxPrice))
        // The filters are expected in this order, IBA first.
        assertEquals(listOf(IbaFilter::class.java, ConnectionFilter::class.java), (splash.filters as List<*>).map { it!!.javaClass })

        assertTrue(factory.createAdapter(AdType.INTERSTITIAL, queue, config, AdDefaults(), null) is VivoInterstitialAdapter)
        // No factory registered for the type, or a type with no adapter at all.
        assertNull(factory.createAdapter(AdType.BANNER, queue, config, AdDefaults(), null))
        assertNull(factory.createAdapter(AdType.MREC, queue, config, AdDefaults(), null))
        assertNull(factory.createAdapter(AdType.GAME_WALL_GRID, queue, config, AdDefaults(), null))
    }
}
