package com.ixtenix.inventory.navidad.o7.config

import androidx.annotation.Keep
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload

/**
 * One ad network adapter of an ad unit in the ads config: which network's factory builds it
 * (adNetworkId, factoryImplementation), the placement parameters and extras it gets, and the
 * prices and priority it is selected by. adapterPayload is there for RTB adapters only.
 */
@Keep
class AdAdapterConfig(
    val adNetworkId: String = "",
    val factoryImplementation: String = "",
    val adAdapterType: AdAdapterType? = null,
    val adUnitId: String? = null,
    val placement: Map<String, Any?> = emptyMap(),
    val ext: Map<String, String> = emptyMap(),
    val isTest: Boolean = false,
    val priority: Int? = null,
    val bidPrice: Double? = null,
    val priceTarget: Double? = null,
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val maxAds: Int? = null,
    val maxRetries: Int? = null,
    val adapterPayload: RtbAdapterPayload? = null,
    /** The configured price the impression revenue event falls back to, scaled like the winning bid. */
    val price: Double? = null,
) {
    /** The network the adapter is for, as the adapters name it. */
    val adProviderId: String
        get() = adNetworkId
}
