/*
 * Moshi adapter for EventType that writes the lowercased id and reads by exact id, using
 * IMPRESSION_EVENT when no id matches.
 */
package com.ixtenix.inventory.navidad.core.events.types

import app.ads.events.EventType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AdEventInfoTypeAdapter {

    @FromJson
    fun fromJson(value: String) =
        EventType.values().find {
            it.id == value
        } ?: EventType.IMPRESSION_EVENT

    @ToJson
    fun toJson(
        value: EventType
    ) = value.id.lowercase()
}
