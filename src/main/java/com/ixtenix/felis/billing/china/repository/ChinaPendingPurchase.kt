/*
 * Pairs a product id with a transaction id for Moshi JSON serialization.
 */
package com.ixtenix.felis.billing.china.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChinaPendingPurchase(
    val productId: String,
    val transactionId: String
)
