package com.ixtenix.inventory.navidad.core.events.types

import app.ads.events.EventType
import app.ads.events.PricePrecision
import app.ads.events.RevenueSource
import app.ads.events.RevenueSourcePrecision
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdInfoEventData(
    val adSelectorId: String,
    val requestId: Long,
    /**
     * This field is optional.
     */
    val revenuePartner: String? = null,
    /**
     * This field is optional.
     */
    val revenueSource: RevenueSource? = null,
    @Transient
    val revenueSourcePrecision: RevenueSourcePrecision = RevenueSourcePrecision.PARTNER_UNKNOWN,
    /**
     * This field is optional.
     */
    val priceCurrency: String? = null,
    /**
     * This field is optional.
     */
    val pricePrecision: PricePrecision? = null,
    /**
     * This field is optional.
     */
    val price: String? = null,
    /**
     * This field is required.
     */
    val type: EventType,
    /**
     * This field is optional.
     */
    val lifetimeRevenue: String? = null,
    /**
     * This field is optional.
     */
    val sequence: Int? = null
)
