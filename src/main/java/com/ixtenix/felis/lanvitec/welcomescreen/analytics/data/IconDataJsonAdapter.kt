/*
 * Reads and writes IconData as a JSON object whose key position carries the iconPosition property.
 * fromJson collects both values in nullable locals while scanning keys and requires both once the
 * object ends. toJson writes them in a fixed order.
 */
package com.ixtenix.felis.lanvitec.welcomescreen.analytics.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IconDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IconData>() {
    /**
     * appId maps to index 0 and position maps to index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "iconPosition")

    public override fun fromJson(reader: JsonReader): IconData {
        var appId: String? = null
        var iconPosition: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                // A JSON null for either key throws unexpectedNull immediately. Unknown keys fall
                // to -1 and are skipped together with their values.
                1 -> iconPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconPosition", "position", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"appId":"x"} with no position, iconPosition is still null here, so
        // missingProperty reports iconPosition and position.
        return IconData(
            appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
            iconPosition = iconPosition ?: throw Util.missingProperty("iconPosition", "position",
                    reader)
        )
    }

    /**
     * A null value throws instead of being written as null, so nullable output needs the adapter
     * wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: IconData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("position")
        intAdapter.toJson(writer, value_.iconPosition)
        writer.endObject()
    }

    public override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("IconData")
            append(')')
        }
    }
}
