package ads.factory

import app.ads.loader.AppServices
import app.connectivity.ConnectivityObserver
import app.navidad.filter.AdapterFilter
import app.navidad.filter.ConnectionFilter
import app.navidad.filter.IbaFilter
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig
import tracing.ComponentService

/**
 * Builds the Navidad filters an adapter checks before each load, from the services it is given:
 * the consent source of [appServices] (IbaFilter) and the [connectivityObserver]
 * (ConnectionFilter). The adapter config names no filters of its own, so every adapter gets the
 * same list, in the order of AdapterFilters; each call builds new filters.
 */
class FilterFactory(
    private val appServices: AppServices,
    private val connectivityObserver: ConnectivityObserver,
    // For TimedAdapterFilter (times each filter), which waits for app.navidad.filter.Metrics.
    private val performanceTracker: ComponentService
) {
    fun createFilters(adAdapterConfig: AdAdapterConfig): List<AdapterFilter> =
        listOf(IbaFilter(appServices), ConnectionFilter(connectivityObserver))
}
