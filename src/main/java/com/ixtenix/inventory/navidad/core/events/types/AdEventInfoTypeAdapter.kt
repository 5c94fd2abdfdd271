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

    /**
     * Always writes the IMPRESSION_EVENT id, whatever value is passed.
     */
    @ToJson
    fun toJson(
        value: EventType
    ) = EventType.IMPRESSION_EVENT.id.lowercase()
}
