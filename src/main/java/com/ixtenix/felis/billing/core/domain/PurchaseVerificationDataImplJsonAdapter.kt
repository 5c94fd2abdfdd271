/*
 * Converts PurchaseVerificationDataImpl to and from JSON for Moshi. verified must be present and
 * non-null, subscriptionStatus may be null or absent, and unknown names are skipped.
 */
package com.ixtenix.felis.billing.core.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PurchaseVerificationDataImplJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseVerificationDataImpl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verified", "subscriptionStatus")

  /**
   * Boolean::class.java is the primitive boolean, so a JSON null already fails inside this
   * adapter, before the null check in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "verified")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subscriptionStatus")

  public override fun fromJson(reader: JsonReader): PurchaseVerificationDataImpl {
    var verified: Boolean? = null
    var subscriptionStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified",
            "verified", reader)
        1 -> subscriptionStatus = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With verified absent, this throws. An object holding only verified true gives
    // subscriptionStatus null, the same value as the constructor's default.
    return PurchaseVerificationDataImpl(
        verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
        subscriptionStatus = subscriptionStatus
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PurchaseVerificationDataImpl?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verified")
    booleanAdapter.toJson(writer, value_.verified)
    writer.name("subscriptionStatus")
    nullableStringAdapter.toJson(writer, value_.subscriptionStatus)
    writer.endObject()
  }

  /**
   * 50 is the exact length of "GeneratedJsonAdapter(PurchaseVerificationDataImpl)": 21 + 28 + 1
   * characters.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PurchaseVerificationDataImpl").append(')') }
}
