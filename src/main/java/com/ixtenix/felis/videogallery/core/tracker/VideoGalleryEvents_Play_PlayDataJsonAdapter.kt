/*
 * Converts PlayData to and from a JSON object with one required string, "previousVideoId".
 * fromJson accepts extra keys by skipping them but throws JsonDataException when the id is null or
 * absent; toJson writes the single field back under the same name.
 */
package com.ixtenix.felis.videogallery.core.tracker

import com.ixtenix.felis.videogallery.core.tracker.VideoGalleryEvents.Play.PlayData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VideoGalleryEvents_Play_PlayDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayData>() {
  /**
   * Index 0 in selectName results refers to "previousVideoId".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("previousVideoId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "previousVideoId")

  public override fun toString(): String = "GeneratedJsonAdapter(VideoGalleryEvents.Play.PlayData)"

  public override fun fromJson(reader: JsonReader): PlayData {
    var previousVideoId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps the last value read; an explicit null stops parsing at once.
        0 -> previousVideoId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("previousVideoId", "previousVideoId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"other":1} skips "other" and then throws here because previousVideoId was never set.
    return PlayData(
        previousVideoId = previousVideoId ?: throw Util.missingProperty("previousVideoId",
            "previousVideoId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlayData?) {
    if (value_ == null) {
      // A null value is rejected unless the adapter is wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previousVideoId")
    stringAdapter.toJson(writer, value_.previousVideoId)
    writer.endObject()
  }
}
