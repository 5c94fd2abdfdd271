/*
 * Converts VivoConfig to and from a JSON object whose key is the lowercase "appid", while the
 * Kotlin property is appId. Reading skips every other key and requires a non-null string. Writing
 * uses the same lowercase key, so output can be read back.
 */
package com.ixtenix.felis.billing.vivo.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VivoConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VivoConfig>() {
  val options: JsonReader.Options = JsonReader.Options.of("appid")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

  public override fun fromJson(reader: JsonReader): VivoConfig {
    var appId: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // Only the exact name "appid" matches index 0, so an input key spelled "appId" is skipped
      // and later reported as missing.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appId = this.stringAdapter.fromJson(reader) as String?
          if (appId == null) {
            // Errors name both the property appId and the JSON key appid. An input of {"appid":
            // null} fails here rather than as a missing property.
            throw Util.unexpectedNull("appId", "appid", reader)
          }
        }
      }
    }

    reader.endObject()
    return if (appId != null) {
      VivoConfig(appId)
    } else {
      throw Util.missingProperty("appId", "appid", reader)
    }
  }

  public override fun toJson(writer: JsonWriter, value: VivoConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appid")
    this.stringAdapter.toJson(writer, value.appId)
    writer.endObject()
  }

  public override fun toString(): String {
    val name: CharSequence = "GeneratedJsonAdapter(VivoConfig)"
    val builder = StringBuilder()
    val capacity = "GeneratedJsonAdapter(VivoConfig)".length
    builder.ensureCapacity(capacity)
    builder.append(name)
    val result = builder.toString()
    return result
  }
}
