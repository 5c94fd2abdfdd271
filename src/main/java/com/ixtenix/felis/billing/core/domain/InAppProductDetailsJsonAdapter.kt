/*
 * Converts InAppProductDetails to and from a JSON object for Moshi. fromJson reads the ten known
 * names in any order into nullable locals, skips all others, and then builds the details. toJson
 * writes every field in the options order. Only id and type are required; the price, offer,
 * currency, period and promo fields may each be null or absent.
 */
package com.ixtenix.felis.billing.core.domain

import com.ixtenix.felis.billing.api.InAppProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InAppProductDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InAppProductDetails>() {
  /**
   * selectName returns indexes in this order, so the when branches in fromJson must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "priceText", "price", "offerToken", "nextAt", "currencyCode", "subscriptionPeriodInIso", "promoPrice", "promoPriceText")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * Reads and writes the product type. A null here is refused by the check in fromJson, not by
   * this adapter.
   */
  private val inAppProductTypeAdapter: JsonAdapter<InAppProduct.InAppProductType> = moshi.adapter(InAppProduct.InAppProductType::class.java, emptySet(), "type")
  /**
   * Shared by priceText, offerToken, currencyCode, subscriptionPeriodInIso and promoPriceText,
   * which all accept null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "priceText")
  /**
   * Shared by price and promoPrice. javaObjectType selects the boxed Double, so a JSON null reads
   * as null rather than failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "nextAt")
  public override fun fromJson(reader: JsonReader): InAppProductDetails {
    var id: String? = null
    var type: InAppProduct.InAppProductType? = null
    var priceText: String? = null
    var price: Double? = null
    var offerToken: String? = null
    var nextAt: Long? = null
    var currencyCode: String? = null
    var subscriptionPeriodInIso: String? = null
    var promoPrice: Double? = null
    var promoPriceText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id or type throws unexpectedNull here. An absent one throws
        // missingProperty when the details are built below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = inAppProductTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> priceText = nullableStringAdapter.fromJson(reader)
        3 -> price = nullableDoubleAdapter.fromJson(reader)
        4 -> offerToken = nullableStringAdapter.fromJson(reader)
        5 -> nextAt = nullableLongAdapter.fromJson(reader)
        6 -> currencyCode = nullableStringAdapter.fromJson(reader)
        7 -> subscriptionPeriodInIso = nullableStringAdapter.fromJson(reader)
        8 -> promoPrice = nullableDoubleAdapter.fromJson(reader)
        9 -> promoPriceText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every argument is passed, so the constructor's defaults for promoPrice and promoPriceText
    // are not used here. An absent promo price still ends as null, the same value. An object with
    // only id and type builds details whose eight other fields are all null.
    return InAppProductDetails(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        priceText = priceText,
        price = price,
        offerToken = offerToken,
        nextAt = nextAt,
        currencyCode = currencyCode,
        subscriptionPeriodInIso = subscriptionPeriodInIso,
        promoPrice = promoPrice,
        promoPriceText = promoPriceText
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InAppProductDetails?): Unit {
    // A null value needs the adapter wrapped by nullSafe(); called directly, it throws instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    inAppProductTypeAdapter.toJson(writer, value_.type)
    writer.name("priceText")
    nullableStringAdapter.toJson(writer, value_.priceText)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("offerToken")
    nullableStringAdapter.toJson(writer, value_.offerToken)
    writer.name("nextAt")
    nullableLongAdapter.toJson(writer, value_.nextAt)
    writer.name("currencyCode")
    nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.name("subscriptionPeriodInIso")
    nullableStringAdapter.toJson(writer, value_.subscriptionPeriodInIso)
    writer.name("promoPrice")
    nullableDoubleAdapter.toJson(writer, value_.promoPrice)
    writer.name("promoPriceText")
    nullableStringAdapter.toJson(writer, value_.promoPriceText)
    writer.endObject()
  }

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(InAppProductDetails)": 21 + 19 + 1 characters.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InAppProductDetails").append(')') }
}
