/*
 * Converts FinishData to and from a JSON object whose four required long fields use the names
 * "pre-rolls", "mid-rolls", "post-roll" and "uniqueVideoSecondsPlayed". fromJson reads keys in any
 * order into nullable locals and skips unknown ones. It checks once the object ends that all four
 * were present, then builds the data class; toJson writes the fields in a fixed order.
 */
package com.ixtenix.felis.videogallery.core.tracker

import com.ixtenix.felis.videogallery.core.tracker.VideoGalleryEvents.Finish.FinishData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VideoGalleryEvents_Finish_FinishDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<FinishData>() {
  /**
   * The order here fixes the indices 0 to 3 used in fromJson; reordering the names without the
   * branches would fill the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pre-rolls", "mid-rolls",
      "post-roll", "uniqueVideoSecondsPlayed")

  /**
   * One primitive long adapter serves all four fields; the last argument only labels it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "preRolls")

  public override fun toString(): String  =
      "GeneratedJsonAdapter(VideoGalleryEvents.Finish.FinishData)"

  public override fun fromJson(reader: JsonReader): FinishData {
    var preRolls: Long? = null
    var midRolls: Long? = null
    var postRoll: Long? = null
    var uniqueVideoSecondsPlayed: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the property and its JSON key, e.g. "preRolls" and "pre-rolls".
        0 -> preRolls = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preRolls",
            "pre-rolls", reader)
        1 -> midRolls = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("midRolls",
            "mid-rolls", reader)
        2 -> postRoll = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postRoll",
            "post-roll", reader)
        3 -> uniqueVideoSecondsPlayed = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uniqueVideoSecondsPlayed", "uniqueVideoSecondsPlayed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Dropping "post-roll" from that input leaves postRoll null and throws JsonDataException here.
    return FinishData(
        preRolls = preRolls ?: throw Util.missingProperty("preRolls", "pre-rolls", reader),
        midRolls = midRolls ?: throw Util.missingProperty("midRolls", "mid-rolls", reader),
        postRoll = postRoll ?: throw Util.missingProperty("postRoll", "post-roll", reader),
        uniqueVideoSecondsPlayed = uniqueVideoSecondsPlayed ?:
            throw Util.missingProperty("uniqueVideoSecondsPlayed", "uniqueVideoSecondsPlayed",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FinishData?) {
    if (value_ == null) {
      // A null value is rejected unless the adapter is wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pre-rolls")
    longAdapter.toJson(writer, value_.preRolls)
    writer.name("mid-rolls")
    longAdapter.toJson(writer, value_.midRolls)
    writer.name("post-roll")
    longAdapter.toJson(writer, value_.postRoll)
    writer.name("uniqueVideoSecondsPlayed")
    longAdapter.toJson(writer, value_.uniqueVideoSecondsPlayed)
    writer.endObject()
  }
}
