/*
 * Checks how an RTB request merges extra data. A map node merges nested maps key by key and
 * replaces other values, and an empty map merged into an absent node leaves it null. A set is
 * joined with what is already held, and an empty set leaves an absent set null.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto

import ads.dsp.NodeType
import ads.dsp.SetType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RtbRequestTest {
    @Test
    fun mergingANodeMergesNestedMapsAndOverwritesOtherValues() {
        val request = RtbRequest(device = mutableMapOf("geo" to mapOf("lat" to 1), "ua" to "old"))

        request.mergeWith(NodeType.DEVICE, mapOf("geo" to mapOf("lon" to 2), "ua" to "new"))

        // geo keeps lat from before and gains lon from the merge, while ua is not a map and is
        // replaced.
        assertEquals(mapOf("lat" to 1, "lon" to 2), request.device!!["geo"])
        assertEquals("new", request.device!!["ua"])
    }

    @Test
    fun mergingNothingIntoAnAbsentNodeLeavesItAbsent() {
        val request = RtbRequest()

        request.mergeWith(NodeType.USER, emptyMap())

        assertNull(request.user)
    }

    @Test
    fun setsAreJoinedAndAnEmptyResultStaysAbsent() {
        val request = RtbRequest(allowedCurrencies = setOf("USD"))

        request.mergeWith(SetType.ALLOWED_CURRENCY, setOf("EUR", "USD"))
        request.mergeWith(SetType.BLOCKED_CATEGORIES, emptySet())

        assertEquals(setOf("USD", "EUR"), request.allowedCurrencies)
        assertNull(request.blockedCategories)
    }
}
