/*
 * Reads and writes ChinaPendingPurchase as a JSON object with the keys productId and
 * transactionId, and one shared String adapter handles both values. fromJson gathers each field
 * into a nullable local and builds the object only after the JSON object closes. toJson always
 * writes both keys in the same fixed order. A null value, a null field or an absent key throws
 * instead of yielding a partial object.
 */
package com.ixtenix.felis.billing.china.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChinaPendingPurchaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChinaPendingPurchase>() {
  /**
   * The index of each name here selects the branch in fromJson: 0 fills productId and 1 fills
   * transactionId, so reordering this list changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "transactionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  public override fun fromJson(reader: JsonReader): ChinaPendingPurchase {
    var productId: String? = null
    var transactionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1, and the key and its value are discarded, so extra JSON fields
      // are tolerated. A key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        1 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
            "transactionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after endObject, so a missing key is reported once the whole object
    // has been read.
    return ChinaPendingPurchase(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "transactionId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChinaPendingPurchase?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("transactionId")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ChinaPendingPurchase").append(')') }
}
