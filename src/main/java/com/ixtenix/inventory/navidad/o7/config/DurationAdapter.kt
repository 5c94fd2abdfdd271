/*
 * Converts a Duration to and from a bare JSON count of seconds, and JSON null to and from null.
 */
package com.ixtenix.inventory.navidad.o7.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Durations in the ads config are whole seconds. */
class DurationAdapter : JsonAdapter<Duration>() {
    /**
     * A fractional value such as 1.5 fails in nextLong.
     */
    override fun fromJson(reader: JsonReader): Duration? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextLong().seconds

    override fun toJson(writer: JsonWriter, value: Duration?) {
        // Part seconds are cut: 1500 milliseconds is written as 1.
        if (value == null) writer.nullValue() else writer.value(value.inWholeSeconds)
    }
}
