/*
 * Converts ErrorData to and from a JSON object with one required string, "errorMessage". fromJson
 * reads the keys in any order, skips unknown ones and fails on a null or missing message; toJson
 * writes the single field.
 */
package com.ixtenix.felis.videogallery.core.tracker

import com.ixtenix.felis.videogallery.core.tracker.VideoGalleryEvents.Error.ErrorData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VideoGalleryEvents_Error_ErrorDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorData>() {
  /**
   * Holds the names selectName matches against, so index 0 is "errorMessage".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorMessage")

  public override fun toString(): String = "GeneratedJsonAdapter(VideoGalleryEvents.Error.ErrorData)"

  public override fun fromJson(reader: JsonReader): ErrorData {
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any name not in options. If the key repeats, the last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null throws JsonDataException rather than storing null.
        0 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage",
            "errorMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {} reaches here with errorMessage null and throws JsonDataException.
    return ErrorData(
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "errorMessage",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ErrorData?) {
    if (value_ == null) {
      // A null value is rejected unless the adapter is wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorMessage")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }
}
