/*
 * Converts Config to and from a JSON object with the single key "supplier", passing the nested
 * value to the Supplier adapter that Moshi supplies. Reading walks every key, skips unknown ones
 * together with their values, and fails if supplier is null or never appears. Writing emits only
 * that key.
 */
package com.ixtenix.felis.billing.vivo.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Config>() {
  val options: JsonReader.Options = JsonReader.Options.of("supplier")

  val supplierAdapter: JsonAdapter<Supplier> = moshi.adapter(Supplier::class.java, emptySet(), "supplier")

  public override fun fromJson(reader: JsonReader): Config {
    var supplier: Supplier? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // selectName gives 0 for "supplier" and -1 for any other name. If the key appears twice, the
      // value read last is kept.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          supplier = this.supplierAdapter.fromJson(reader) as Supplier?
          if (supplier == null) {
            throw Util.unexpectedNull("supplier", "supplier", reader)
          }
        }
      }
    }

    reader.endObject()
    // A missing key is found only after endObject, so the error is reported at the end of the
    // object rather than at a field.
    return if (supplier != null) {
      Config(supplier)
    } else {
      throw Util.missingProperty("supplier", "supplier", reader)
    }
  }

  public override fun toJson(writer: JsonWriter, value: Config?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("supplier")
    this.supplierAdapter.toJson(writer, value.supplier)
    writer.endObject()
  }

  public override fun toString(): String {
    val name: CharSequence = "GeneratedJsonAdapter(Config)"
    val builder = StringBuilder()
    val capacity = "GeneratedJsonAdapter(Config)".length
    builder.ensureCapacity(capacity)
    builder.append(name)
    val result = builder.toString()
    return result
  }
}
