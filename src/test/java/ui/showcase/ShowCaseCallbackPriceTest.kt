/*
 * Runs ShowCaseCallback of kind 2 against an AdProvider whose response carries optional
 * notification data, and captures each AnalyticsEvent passed to logEvent. The first test shows a
 * winningBid overriding the partner's price param, unless the notification names Amazon as
 * adProvider. In that case the partner price is logged with source PARTNER and the event is not
 * immediate. The second test shows that, with neither source, the price configured for the
 * provider's network in the ad unit's selector is used, and that having no usable price logs
 * nothing.
 */
package ui.showcase

import adconfig.AdUnit
import adfilter.AdapterFilterContext
import ads.config.AdProviderService
import ads.config.AdsConfigStore
import ads.config.AdsEnvironmentInfo
import ads.config.ComplianceRepository
import ads.config.EventLogger
import ads.mediation.ProcessorRequestInfo
import ads.verify.TaskExecutorService
import android.app.Activity
import app.adprovider.AdProvider
import app.ads.config.ConsentManager
import app.ads.loader.AppServices
import app.ads.settings.AdSettings
import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import app.buildinfo.EnvironmentInfo
import app.buildinfo.InstalledAppsProvider
import app.notify.AdNotification
import app.tracking.AdEventTracker
import com.ixtenix.compliance.api.data.ConsentData
import com.ixtenix.inventory.api.core.AdUnits
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig
import com.ixtenix.inventory.navidad.o7.config.InventoryConfig
import com.ixtenix.inventory.navidad.o7.config.SelectorConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The impression revenue event (ShowCaseCallback kind 2): where its price comes from, and when none is logged. */
class ShowCaseCallbackPriceTest {
    private val logged = ArrayList<AnalyticsEvent>()
    private val store = AdsConfigStore()

    /**
     * Proxy for any interface that answers each call through answer, keyed by method name and null
     * by default, so only the methods a test names return values.
     */
    private inline fun <reified T> none(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Records the event argument of every logEvent call and returns null for every call.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsLogger::class.java)) { _, m, a ->
        if (m.name == "logEvent") logged.add(a[0] as AnalyticsEvent); null
    } as AnalyticsLogger
    /**
     * getConsentData returns a second default proxy, so ComplianceRepository gets consent data
     * whose methods all answer null.
     */
    private val consent = ComplianceRepository(none<ConsentManager> { if (it == "getConsentData") none<ConsentData>() else null })
    private val services = AppServices(store, consent, EventLogger(store, analytics, null), none<AdProviderService>(),
        AdsEnvironmentInfo(none<EnvironmentInfo>(), InstalledAppsProvider { emptyList() },
            AdSettings(true, true, false, false, emptyList(), emptyList())), none<TaskExecutorService>())

    private fun provider(unit: AdUnits, bids: Map<String, String?>?): AdProvider {
        val provider = object : AdProvider("vivo", "Vivo", false, 10, null, services, null, AdEventTracker(services), 0.4) {
            override fun prepare() {}
            override fun showAd(activity: Activity) {}
            override fun buildAdInfo(): AdapterFilterContext? = null
        }
        // bids, when given, becomes the eventData of the response's only notification; null leaves
        // notifications as the response sets it.
        provider.adResponse = ProcessorRequestInfo(unit, "selector-1", 0, null, 5L, 0L, false).apply {
            if (bids != null) notifications = mutableListOf(AdNotification().apply { eventData = bids })
        }
        return provider
    }

    private fun impression(provider: AdProvider, params: Map<String, Any?>?): AnalyticsEvent? {
        logged.clear()
        ShowCaseCallback(2, provider, services).invoke(params)
        // singleOrNull gives null both when nothing was logged and when more than one event was
        // logged.
        return logged.singleOrNull()
    }

    @Test
    fun aHeaderBidWinsOverThePartnersPriceUnlessTheBidderIsAmazon() {
        val hb = impression(provider(AdUnits.DEFAULT_BANNER, mapOf("winningBid" to "2500", "revenuePartner" to "hb")), mapOf("price" to "0.9"))!!
        assertEquals("ad-info", hb.eventId)
        assertEquals("default-banner", hb.param1)
        assertEquals("vivo", hb.param2)
        // A winningBid of 2500 is logged as 2.5000000000: divided by 1000 and written with ten
        // decimals.
        assertEquals("2.5000000000", hb.param5)
        assertTrue(hb.data, hb.data!!.contains("\"revenueSource\":\"O7HB\"") && hb.data!!.contains("\"revenuePartner\":\"hb\""))
        assertTrue(hb.immediate)

        val amazon = impression(provider(AdUnits.DEFAULT_NATIVE, mapOf("adProvider" to "Amazon", "winningBid" to "2500")),
            mapOf("price" to "0.9", "pricePrecision" to "precise"))!!
        // For Amazon the partner's 0.9 is logged exactly as given, with USD as currency.
        assertEquals("0.9", amazon.param5)
        assertTrue(amazon.data, amazon.data!!.contains("\"priceCurrency\":\"USD\"") && amazon.data!!.contains("\"revenueSource\":\"PARTNER\""))
        assertEquals(false, amazon.immediate)
    }

    @Test
    fun withoutABidOrPartnerPriceTheConfiguredAdapterPriceIsUsedAndNoPriceLogsNothing() {
        assertEquals(null, impression(provider(AdUnits.DEFAULT_BANNER, null), null))

        store.config = InventoryConfig().apply {
            adUnits = listOf(AdUnit().apply {
                id = "default-banner"
                // Only the adapter whose adNetworkId matches the provider's vivo counts: its
                // 1500.0 becomes 1.5000000000, and other's 9.0 is ignored.
                selectors = mapOf("main" to SelectorConfig(listOf(AdAdapterConfig(adNetworkId = "other", price = 9.0),
                    AdAdapterConfig(adNetworkId = "vivo", price = 1500.0))))
            })
        }
        assertEquals("1.5000000000", impression(provider(AdUnits.DEFAULT_BANNER, null), null)!!.param5)
        // A winningBid that is not a number yields no event, even though an adapter price is
        // configured.
        assertEquals(null, impression(provider(AdUnits.DEFAULT_BANNER, mapOf("winningBid" to "n/a")), null))
    }
}
