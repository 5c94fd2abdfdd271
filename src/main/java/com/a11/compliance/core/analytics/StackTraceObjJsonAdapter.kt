/*
 * Converts StackTraceObj to and from a JSON object with a single sT key, handing the string itself
 * to Moshi's String adapter. Reading skips unknown keys and fails both when sT holds null and when
 * it never appears, so any returned object has a trace. Writing refuses a null object.
 */
package com.a11.compliance.core.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StackTraceObjJsonAdapter(moshi: Moshi) : JsonAdapter<StackTraceObj>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sT")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "trace")

  override fun fromJson(reader: JsonReader): StackTraceObj {
    reader.beginObject()

    var trace: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          trace = stringAdapter.fromJson(reader)
          if (trace == null) {
            throw Util.unexpectedNull(
              "trace",
              "sT",
              reader,
            )
          }
        }
      }
    }
    reader.endObject()

    // This check differs from the null check inside the loop: it covers an object with no sT key
    // at all, such as {}.
    if (trace == null) {
      throw Util.missingProperty("trace", "sT", reader)
    }

    return StackTraceObj(trace)
  }

  override fun toJson(
    writer: JsonWriter,
    value_: StackTraceObj?,
  ) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }

    writer.beginObject()
    writer.name("sT")
    stringAdapter.toJson(writer, value_.trace)
    writer.endObject()
  }

  override fun toString(): String =
    "GeneratedJsonAdapter(StackTraceObj)"

}
