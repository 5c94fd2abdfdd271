package com.ixtenix.felis.billing.core.domain

import billing.PurchaseVerificationData
import com.squareup.moshi.JsonClass

/**
 * Verification outcome as stored with a purchase (the vD column, as JSON).
 */
@JsonClass(generateAdapter = true)
data class PurchaseVerificationDataImpl(
    override val verified: Boolean,
    override val subscriptionStatus: String? = null,
) : PurchaseVerificationData
