/*
 * Converts Supplier to and from a JSON object with the single key "vivo", passing the nested
 * object to the VivoConfig adapter obtained from Moshi. Reading skips unknown keys and their
 * values, and throws when vivo is null or absent. Writing produces only that key.
 */
package com.ixtenix.felis.billing.vivo.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupplierJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Supplier>() {
  val options: JsonReader.Options = JsonReader.Options.of("vivo")

  val vivoConfigAdapter: JsonAdapter<VivoConfig> = moshi.adapter(VivoConfig::class.java, emptySet(), "vivo")

  public override fun fromJson(reader: JsonReader): Supplier {
    var vivo: VivoConfig? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // Index 0 is "vivo" and -1 is any other name. A repeated "vivo" key overwrites the earlier
      // value.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          vivo = this.vivoConfigAdapter.fromJson(reader) as VivoConfig?
          if (vivo == null) {
            throw Util.unexpectedNull("vivo", "vivo", reader)
          }
        }
      }
    }

    reader.endObject()
    // If no "vivo" key was seen, the loop ends with vivo still null and missingProperty is thrown
    // after the object is closed.
    return if (vivo != null) {
      Supplier(vivo)
    } else {
      throw Util.missingProperty("vivo", "vivo", reader)
    }
  }

  public override fun toJson(writer: JsonWriter, value: Supplier?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vivo")
    this.vivoConfigAdapter.toJson(writer, value.vivo)
    writer.endObject()
  }

  public override fun toString(): String {
    val name: CharSequence = "GeneratedJsonAdapter(Supplier)"
    val builder = StringBuilder()
    val capacity = "GeneratedJsonAdapter(Supplier)".length
    builder.ensureCapacity(capacity)
    builder.append(name)
    val result = builder.toString()
    return result
  }
}
