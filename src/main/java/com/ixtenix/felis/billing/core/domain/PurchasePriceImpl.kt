package com.ixtenix.felis.billing.core.domain

import billing.Price

/**
 * What a purchase cost, in the currency it was paid in.
 */
data class PurchasePriceImpl(
    val price: Double,
    val currencyCode: String,
) : Price
