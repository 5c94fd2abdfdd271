package com.ixtenix.inventory.navidad.adapters.rtb.payloads

import androidx.annotation.Keep

/**
 * One bidder of an RTB adapter: its ad network, the renderers that may show its bids and how an
 * interstitial it wins is rendered.
 */
@Keep
data class RtbBidderPayload(
    val networkId: String? = null,
    val rendererIds: List<String>? = null,
    val interstitialRenderingControlMap: Map<String, Any?>? = null,
)
