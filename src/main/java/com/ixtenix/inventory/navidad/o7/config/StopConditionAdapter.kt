/*
 * Converts StopCondition values to and from their enum names for Moshi, matching names
 * case-insensitively when reading.
 */
package com.ixtenix.inventory.navidad.o7.config

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Case-insensitive mapping of names to [StopCondition] values. */
class StopConditionAdapter {
    /**
     * A name matching no constant yields null instead of throwing.
     */
    @FromJson
    fun fromJson(value: String): StopCondition? =
        StopCondition.values().firstOrNull { it.name.equals(value, ignoreCase = true) }

    @ToJson
    fun toJson(value: StopCondition): String = value.name
}
