/*
 * Round-trips ad info event data through Moshi with custom adapters for price precision, event
 * type and revenue source. Enum values are written in lowercase, and the revenue source precision
 * is left out and reads back as PARTNER_UNKNOWN. Reading accepts an uppercase price precision,
 * turns an unknown type into IMPRESSION_EVENT and leaves a missing revenue source null. The two
 * refused inputs must fail with JsonDataException or NoSuchElementException.
 */
package com.ixtenix.inventory.navidad.core.events.types

import app.ads.events.EventType
import app.ads.events.PricePrecision
import app.ads.events.RevenueSource
import app.ads.events.RevenueSourcePrecision
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AdInfoEventDataJsonTest {

    private val adapter = Moshi.Builder()
        .add(AdEventInfoPricePrecisionAdapter())
        .add(AdEventInfoTypeAdapter())
        .add(AdEventInfoRevenueSourceAdapter())
        .build()
        .adapter(AdInfoEventData::class.java)

    @Test
    fun writesAndReadsAnImpressionEvent() {
        // The price is passed as a string with ten decimal places, so no float rounding enters the
        // round-trip comparison.
        val data = AdInfoEventData(
            "selector-1", 42L, "partner-x", RevenueSource.O7HB, RevenueSourcePrecision.O7HB_PRECISE,
            "USD", PricePrecision.PRECISE, "2.5000000000", EventType.IMPRESSION_EVENT, null, 3
        )
        val json = adapter.toJson(data)
        assertTrue(json, json.contains("\"revenueSource\":\"o7hb\""))
        assertTrue(json, json.contains("\"pricePrecision\":\"precise\""))
        assertTrue(json, json.contains("\"type\":\"impression_event\""))
        // The source/precision pair is transient: it reads back as its default.
        assertEquals(data.copy(revenueSourcePrecision = RevenueSourcePrecision.PARTNER_UNKNOWN), adapter.fromJson(json))
    }

    @Test
    fun readingRules() {
        // pricePrecision comes in uppercase and type is an unknown string, yet this read still
        // succeeds.
        val read = adapter.fromJson(
            """{"adSelectorId":"s","requestId":1,"pricePrecision":"ESTIMATED","type":"something-else"}"""
        )!!
        assertEquals(PricePrecision.ESTIMATED, read.pricePrecision)
        assertEquals(EventType.IMPRESSION_EVENT, read.type)
        assertNull(read.revenueSource)
        // A missing required field and an unknown revenue source are refused.
        assertFailsWith { adapter.fromJson("""{"adSelectorId":"s","requestId":1}""") }
        assertFailsWith { adapter.fromJson("""{"adSelectorId":"s","requestId":1,"type":"impression_event","revenueSource":"nobody"}""") }
    }

    /**
     * Passes when either JsonDataException or NoSuchElementException is thrown; any other
     * exception escapes, and no exception at all ends in AssertionError.
     */
    private fun assertFailsWith(block: () -> Unit) {
        try {
            block()
        } catch (e: JsonDataException) {
            return
        } catch (e: NoSuchElementException) {
            return
        }
        throw AssertionError("expected the JSON to be refused")
    }
}
