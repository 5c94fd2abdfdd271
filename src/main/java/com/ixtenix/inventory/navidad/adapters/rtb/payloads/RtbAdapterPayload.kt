package com.ixtenix.inventory.navidad.adapters.rtb.payloads

import androidx.annotation.Keep
import com.ixtenix.inventory.navidad.adapters.rtb.communication.RtbRequestImpressionTypes
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.RtbRequest

/**
 * What an RTB adapter needs from the ads config: its placement, the bidders it asks, the base
 * request to send and how long a won bid stays valid.
 */
@Keep
data class RtbAdapterPayload(
    val placement: Map<String, Any?>? = null,
    val isTestMode: Boolean? = null,
    val bidders: Map<String, RtbBidderPayload> = emptyMap(),
    var priceThreshold: Double? = null,
    val isOmEnabled: Boolean? = null,
    var isDataSharingAllowed: Boolean? = null,
    val requestImpressionTypes: List<RtbRequestImpressionTypes>? = null,
    val hbValidPeriodSeconds: Long = 0,
    val openRtbRequest: RtbRequest? = null,
) {
    /** Bids under this price are not taken. */
    fun setPriceTarget(price: Double) {
        priceThreshold = price
    }
}
