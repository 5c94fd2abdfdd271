/*
 * Moshi adapter that reads a CreativeType from a JSON string by matching its key without regard to
 * case, and writes a type back as its enum name.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ads.dsp.CreativeType

class BidTypeAdapter {

    @FromJson
    fun fromJson(value: String) =
        CreativeType.all.firstOrNull { it.key.equals(value, ignoreCase = true) }
            ?: CreativeType.MRAID

    @ToJson
    fun toJson(value: CreativeType) = value.name
}
