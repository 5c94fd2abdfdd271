/*
 * Reads and writes DspCreative.Default as a JSON object with a single html field. fromJson keeps
 * the last html value it meets, skips every other key, and builds Default without overrideType, so
 * type falls back to MRAID. toJson writes only html, so an overrideType set in code is not kept
 * across a round trip.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto

import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.DspCreative.Default
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DspCreative_DefaultJsonAdapter(moshi: Moshi) : JsonAdapter<Default>() {
    private val options: JsonReader.Options = JsonReader.Options.of("html")

    /**
     * The adapter is typed nullable, so an explicit JSON null leaves creative null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "creative"
        )

    override fun toString(): String = "GeneratedJsonAdapter(DspCreative.Default)"

    override fun fromJson(reader: JsonReader): Default {
        var creative: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> creative = stringAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value are skipped together, so extra fields in the payload
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Default(
            creative = creative,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Default?) {
        // A null value is refused here; callers that need nulls wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        stringAdapter.toJson(writer, value_.creative)
        writer.endObject()
    }
}
