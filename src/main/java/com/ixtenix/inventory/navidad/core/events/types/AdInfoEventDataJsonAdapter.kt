/*
 * Converts AdInfoEventData to and from JSON with Moshi, reading fields by their position in a
 * fixed name table and writing all ten fields in a fixed order. While reading, each optional field
 * that appears clears its bit in mask0. After the object closes, a mask showing every optional
 * field present lets the primary constructor run directly. Otherwise the default-argument
 * constructor, looked up once by reflection and cached, fills absent fields with their declared
 * defaults. revenueSourcePrecision never appears in JSON and always takes its default.
 */
package com.ixtenix.inventory.navidad.core.events.types

import app.ads.events.EventType
import app.ads.events.PricePrecision
import app.ads.events.RevenueSource
import app.ads.events.RevenueSourcePrecision
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdInfoEventDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdInfoEventData>() {
  /**
   * The positions here are the values selectName returns in fromJson; the JSON name "ltv" at
   * position 8 carries lifetimeRevenue.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adSelectorId", "requestId",
      "revenuePartner", "revenueSource", "priceCurrency", "pricePrecision", "price", "type", "ltv",
      "sequence")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adSelectorId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "requestId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "revenuePartner")

  private val revenueSourceAdapter: JsonAdapter<RevenueSource?> = moshi.adapter(RevenueSource::class.java,
      emptySet(), "revenueSource")

  private val pricePrecisionAdapter: JsonAdapter<PricePrecision?> =
      moshi.adapter(PricePrecision::class.java, emptySet(), "pricePrecision")

  private val typeAdapter: JsonAdapter<EventType> = moshi.adapter(EventType::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "sequence")

  @Volatile
  private var constructorRef: Constructor<AdInfoEventData>? = null

  override fun fromJson(reader: JsonReader): AdInfoEventData {
    // Bit i stands for constructor parameter i (0 adSelectorId, 4 revenueSourcePrecision, 10
    // sequence); a set bit tells the default-argument constructor to use that parameter's default,
    // and every bit starts set.
    var mask0 = -1
    var adSelectorId: String? = null
    var requestId: Long? = null
    var revenuePartner: String? = null
    var revenueSource: RevenueSource? = null
    var priceCurrency: String? = null
    var pricePrecision: PricePrecision? = null
    var price: String? = null
    var type: EventType? = null
    var lifetimeRevenue: String? = null
    var sequence: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull; a field
          // that is absent is caught later by missingProperty.
          adSelectorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adSelectorId",
              "adSelectorId", reader)
        }
        1 -> {
          requestId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
              "requestId", reader)
        }
        2 -> {
          revenuePartner = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          revenueSource = revenueSourceAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          priceCurrency = nullableStringAdapter.fromJson(reader)
          // Bit 5, not 4, because constructor position 4 is revenueSourcePrecision, which has no
          // JSON name; every later field sits one position further on.
          mask0 = mask0 and (1 shl 5).inv()
        }
        5 -> {
          pricePrecision = pricePrecisionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        6 -> {
          price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        7 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        8 -> {
          lifetimeRevenue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        9 -> {
          sequence = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
      }
    }
    reader.endObject()
    // -1773 is -1 with bits 2, 3, 5, 6, 7, 9 and 10 cleared (4+8+32+64+128+512+1024 = 1772),
    // meaning every optional JSON field was present, so the direct call only leaves
    // revenueSourcePrecision to its default.
    if (mask0 == -1773) {
      if (adSelectorId == null) {
        throw Util.missingProperty("adSelectorId", "adSelectorId", reader)
      }
      if (requestId == null) {
        throw Util.missingProperty("requestId", "requestId", reader)
      }
      return AdInfoEventData(adSelectorId = adSelectorId, requestId = requestId, revenuePartner =
          revenuePartner, revenueSource = revenueSource, priceCurrency = priceCurrency,
          pricePrecision = pricePrecision,
          price = price,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          lifetimeRevenue = lifetimeRevenue, sequence = sequence)
    } else {
      // Example: JSON with only adSelectorId, requestId, type and price gives mask0 = -1 with bit
      // 7 cleared = -129, so this branch runs and the seven other optional parameters get their
      // defaults.
      val localConstructorRef = constructorRef
      val constructor: Constructor<AdInfoEventData>
              = localConstructorRef ?: AdInfoEventData::class.java.getDeclaredConstructor(String::class.java, Long::class.java, String::class.java, RevenueSource::class.java, RevenueSourcePrecision::class.java, String::class.java, PricePrecision::class.java, String::class.java, EventType::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          }
      // Arguments follow the constructor signature: null for revenueSourcePrecision, whose bit
      // stays set so its default is used, then the mask and a null for the default-constructor
      // marker.
      return constructor.newInstance(
          adSelectorId ?: throw Util.missingProperty("adSelectorId", "adSelectorId", reader),
          requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
          revenuePartner,
          revenueSource,
          null,
          priceCurrency,
          pricePrecision,
          price,
          type ?: throw Util.missingProperty("type", "type", reader),
          lifetimeRevenue,
          sequence,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the fields in the same order as the options table; revenueSourcePrecision is not
   * written, so a round trip always restores its default.
   */
  override fun toJson(writer: JsonWriter, value: AdInfoEventData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adSelectorId")
    stringAdapter.toJson(writer, value.adSelectorId)
    writer.name("requestId")
    longAdapter.toJson(writer, value.requestId)
    writer.name("revenuePartner")
    nullableStringAdapter.toJson(writer, value.revenuePartner)
    writer.name("revenueSource")
    revenueSourceAdapter.toJson(writer, value.revenueSource)
    writer.name("priceCurrency")
    nullableStringAdapter.toJson(writer, value.priceCurrency)
    writer.name("pricePrecision")
    pricePrecisionAdapter.toJson(writer, value.pricePrecision)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value.price)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("ltv")
    nullableStringAdapter.toJson(writer, value.lifetimeRevenue)
    writer.name("sequence")
    intAdapter.toJson(writer, value.sequence)
    writer.endObject()
  }

  /**
   * 37 is only the initial StringBuilder capacity; the result is
   * GeneratedJsonAdapter(AdInfoEventData).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(")
      append("AdInfoEventData")
      append(')')
    }
}
