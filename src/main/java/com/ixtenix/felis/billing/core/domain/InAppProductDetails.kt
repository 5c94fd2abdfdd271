package com.ixtenix.felis.billing.core.domain

import billing.Product
import com.ixtenix.felis.billing.api.InAppProduct
import com.squareup.moshi.JsonClass

/**
 * A product as the store describes it: its price, currency and offer. A promo price, when there is
 * one, is what the player pays instead of price.
 */
@JsonClass(generateAdapter = true)
data class InAppProductDetails(
    @JvmField val id: String,
    @JvmField val type: InAppProduct.InAppProductType,
    @JvmField val priceText: String?,
    @JvmField val price: Double?,
    @JvmField val offerToken: String?,
    @JvmField val nextAt: Long?,
    @JvmField val currencyCode: String?,
    @JvmField val subscriptionPeriodInIso: String?,
    @JvmField val promoPrice: Double? = null,
    @JvmField val promoPriceText: String? = null,
) : Product {
    val productId: String
        get() = id

    override fun getId(): String = id

    override fun getType(): InAppProduct.InAppProductType = type
}
