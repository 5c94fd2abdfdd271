package com.ixtenix.felis.billing.core.domain

import billing.PurchaseState

/**
 * A purchase as the store reports it: the product, its state, the store's order id and token, and
 * the store's own record of it when there is one.
 */
data class InAppPurchase(
    @JvmField val productId: String,
    @JvmField val state: PurchaseState,
    @JvmField val orderId: String?,
    @JvmField val token: String?,
    @JvmField val details: String? = null,
)
