/*
 * Invokes RtbPayloadSupplier with two values of its second argument. With 0 it returns an
 * RtbAdapterPayload built from the config's placement, test flag and valid period. With 1 it
 * returns the extension map of the first impression in the config's OpenRTB request, or an empty
 * map when the config has no payload.
 */
package ads.rtb.payload

import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.Impression
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.RtbRequest
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class RtbPayloadSupplierTest {
    @Test
    fun thePayloadTakesTheConfigsPlacementAndTestMode() {
        val placement = mapOf<String, Any?>("id" to "p1")
        // hbValidPeriodSeconds 30 is expected back as the Long 30L.
        val config = AdAdapterConfig(placement = placement, isTest = true, adapterPayload = RtbAdapterPayload(hbValidPeriodSeconds = 30))

        val payload = RtbPayloadSupplier(config, 0).invoke() as RtbAdapterPayload

        assertEquals(placement, payload.placement)
        assertEquals(true, payload.isTestMode)
        assertEquals(30L, payload.hbValidPeriodSeconds)
    }

    @Test
    fun otherKindsGiveTheFirstImpressionsExtensionOrAnEmptyMap() {
        val ext = mapOf<String, Any>("k" to "v")
        // One impression whose last argument is the extension map expected back.
        val request = RtbRequest(impressions = listOf(Impression("1", null, null, "t", 0, null, ext)))
        val withRequest = AdAdapterConfig(adapterPayload = RtbAdapterPayload(openRtbRequest = request))

        assertEquals(ext, RtbPayloadSupplier(withRequest, 1).invoke())
        assertEquals(emptyMap<String, Any?>(), RtbPayloadSupplier(AdAdapterConfig(), 1).invoke())
    }
}
