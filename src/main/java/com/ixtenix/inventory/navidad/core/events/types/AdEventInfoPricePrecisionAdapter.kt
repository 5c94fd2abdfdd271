/*
 * Moshi adapter that reads a PricePrecision through PricePrecision.findByName and writes it back
 * as its lowercased id.
 */
package com.ixtenix.inventory.navidad.core.events.types

import app.ads.events.PricePrecision
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AdEventInfoPricePrecisionAdapter {

    @FromJson
    fun fromJson(value: String) = PricePrecision.findByName(value)

    @ToJson
    fun toJson(
        value: PricePrecision
    ) = value.id.lowercase()
}
