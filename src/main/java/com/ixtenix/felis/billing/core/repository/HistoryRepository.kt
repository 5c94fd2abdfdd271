package com.ixtenix.felis.billing.core.repository

import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.squareup.moshi.JsonClass

/**
 * The purchase history kept in the preferences.
 */
interface HistoryRepository {
    /** One verified purchase in the history, with its product's details. */
    @JsonClass(generateAdapter = true)
    data class PrefsEntry(
        @JvmField val details: InAppProductDetails,
        @JvmField val purchase: Purchase,
    )
}
