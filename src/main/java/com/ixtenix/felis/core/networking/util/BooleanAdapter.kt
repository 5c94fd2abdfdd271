/*
 * Moshi adapter that reads @ForceToBoolean values from JSON booleans or strings and writes them
 * back as plain booleans.
 */
package com.ixtenix.felis.core.networking.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

@Suppress("unused")
class BooleanAdapter {

    @FromJson
    @ForceToBoolean
    fun fromJson(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            // Strings go through Kotlin's toBoolean, so only "true" in any letter case gives true,
            // while "yes" or "1" give false.
            JsonReader.Token.STRING -> reader.nextString().let { lexeme ->
                reader.path
                lexeme.toBoolean()
            }
            else -> {
                // Numbers, nulls, arrays and objects are skipped and read as false.
                reader.skipValue()
                false
            }
        }
    }

    @ToJson
    fun toJson(@ForceToBoolean value: Boolean) = value
}
