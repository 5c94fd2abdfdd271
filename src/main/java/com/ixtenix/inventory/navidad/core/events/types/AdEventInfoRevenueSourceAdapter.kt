/*
 * Moshi adapter for RevenueSource: reading needs an exact, case-sensitive id match and throws
 * NoSuchElementException otherwise; writing emits the lowercased id.
 */
package com.ixtenix.inventory.navidad.core.events.types

import app.ads.events.RevenueSource
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AdEventInfoRevenueSourceAdapter {

    @FromJson
    fun fromJson(value: String) = RevenueSource.entries.first { it.id == value }

    @ToJson
    fun toJson(
        value: RevenueSource
    ) = value.id.lowercase()
}
