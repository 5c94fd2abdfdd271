/*
 * Converts a history entry to and from a JSON object holding two nested objects, details and
 * purchase. Each is handed to the adapter Moshi supplies for its type. Both are required: a null
 * fails as it is read, an absent one fails when the entry is built, and other names are skipped.
 */
package com.ixtenix.felis.billing.core.repository

import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HistoryRepository_PrefsEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistoryRepository.PrefsEntry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("details", "purchase")

  /**
   * InAppProductDetails is annotated for a generated adapter, so Moshi supplies
   * InAppProductDetailsJsonAdapter here. Its required id and type therefore apply inside every
   * entry.
   */
  private val inAppProductDetailsAdapter: JsonAdapter<InAppProductDetails> =
      moshi.adapter(InAppProductDetails::class.java, emptySet(), "details")

  private val purchaseAdapter: JsonAdapter<Purchase> = moshi.adapter(Purchase::class.java,
      emptySet(), "purchase")

  public override fun fromJson(reader: JsonReader): HistoryRepository.PrefsEntry {
    var details: InAppProductDetails? = null
    var purchase: Purchase? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A failure inside a nested read, such as a purchase without its token, propagates from
        // here, and the whole entry fails to read.
        0 -> details = inAppProductDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        1 -> purchase = purchaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchase",
            "purchase", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HistoryRepository.PrefsEntry(
        details = details ?: throw Util.missingProperty("details", "details", reader),
        purchase = purchase ?: throw Util.missingProperty("purchase", "purchase", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HistoryRepository.PrefsEntry?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("details")
    inAppProductDetailsAdapter.toJson(writer, value_.details)
    writer.name("purchase")
    purchaseAdapter.toJson(writer, value_.purchase)
    writer.endObject()
  }

  /**
   * 50 is the exact length of "GeneratedJsonAdapter(HistoryRepository.PrefsEntry)": 21 + 28 + 1
   * characters.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("HistoryRepository.PrefsEntry").append(')') }
}
