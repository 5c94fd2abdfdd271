/*
 * Converts ChinaProductInfo to and from a JSON object with the keys id, dashboard_id, name and
 * price, and one String adapter reads and writes all four. fromJson fills four nullable locals in
 * whatever key order the input uses, then requires all four once the object ends. toJson always
 * emits the keys in the order listed. Error messages give both the Kotlin property and its JSON
 * key, for example dashboardId and dashboard_id.
 */
package com.ixtenix.felis.billing.china.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChinaProductInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChinaProductInfo>() {
  /**
   * The positions here drive the when in fromJson: index 1 is dashboard_id and index 2 is name.
   * These are the renamed JSON keys, not the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "dashboard_id", "name",
      "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): ChinaProductInfo {
    var id: String? = null
    var dashboardId: String? = null
    var productName: String? = null
    var price: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped together with their values, and a repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> dashboardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dashboardId",
            "dashboard_id", reader)
        2 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
            "name", reader)
        3 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so if both id and price are absent, the error
    // reports id.
    return ChinaProductInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        dashboardId = dashboardId ?: throw Util.missingProperty("dashboardId", "dashboard_id",
            reader),
        productName = productName ?: throw Util.missingProperty("productName", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChinaProductInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("dashboard_id")
    stringAdapter.toJson(writer, value_.dashboardId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChinaProductInfo").append(')') }
}
