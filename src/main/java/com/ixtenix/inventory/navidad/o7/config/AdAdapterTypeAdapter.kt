package com.ixtenix.inventory.navidad.o7.config

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Reads and writes [AdAdapterType] by its system name, ignoring case. */
class AdAdapterTypeAdapter {
    /**
     * Names that match no value give null instead of throwing.
     */
    @FromJson
    fun fromJson(value: String): AdAdapterType? =
        AdAdapterType.values().firstOrNull { it.systemName.equals(value, ignoreCase = true) }

    @ToJson
    fun toJson(value: AdAdapterType): String = value.systemName
}
