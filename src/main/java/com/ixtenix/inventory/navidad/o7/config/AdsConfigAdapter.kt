/*
 * Converts the ads config between JSON and its config objects. Reading takes the whole object as a
 * plain tree of maps, lists, strings, booleans and Double numbers, and maps it field by field.
 * Writing builds the same tree with adapterValue under the same names, so what it writes reads
 * back through adapter.
 */
package com.ixtenix.inventory.navidad.o7.config

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload
import json.JsonHolder

/**
 * Reads and writes the ads config's selectors and adapters by their field names: they are Kotlin
 * classes, which Moshi does not read by reflection. An RTB adapter's payload is read through
 * JsonHolder's Moshi; a selector's block is not carried.
 */
class AdsConfigAdapter {
    /**
     * A value that is not a JSON object fails the cast with a ClassCastException.
     */
    @FromJson
    fun selectorFromJson(reader: JsonReader): SelectorConfig = selector(reader.readJsonValue() as Map<*, *>)

    @ToJson
    fun selectorToJson(writer: JsonWriter, value: SelectorConfig) {
        // An empty adapter list is still written, as an empty array.
        writer.jsonValue(mapOf("adapters" to value.adapters().map(::adapterValue)))
    }

    @FromJson
    fun adapterFromJson(reader: JsonReader): AdAdapterConfig = adapter(reader.readJsonValue() as Map<*, *>)

    @ToJson
    fun adapterToJson(writer: JsonWriter, value: AdAdapterConfig) {
        writer.jsonValue(adapterValue(value))
    }

    /**
     * A missing "adapters" gives a null list, which SelectorConfig.adapters() turns into an empty
     * one.
     */
    private fun selector(json: Map<*, *>) = SelectorConfig((json["adapters"] as List<*>?)?.map { adapter(it as Map<*, *>) })

    /**
     * Numbers arrive as Double, so each goes through Number: a priority of 2.7 is cut to 2. Ext
     * values become strings the same way, so 5 is kept as "5.0". An unknown adAdapterType name
     * gives null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun adapter(json: Map<*, *>) = AdAdapterConfig(
        adNetworkId = json["adNetworkId"] as String? ?: "",
        factoryImplementation = json["factoryImplementation"] as String? ?: "",
        adAdapterType = (json["adAdapterType"] as String?)?.let { AdAdapterTypeAdapter().fromJson(it) },
        adUnitId = json["adUnitId"] as String?,
        placement = json["placement"] as Map<String, Any?>? ?: emptyMap(),
        ext = (json["ext"] as Map<String, Any?>?)?.mapValues { it.value.toString() } ?: emptyMap(),
        isTest = json["isTest"] as Boolean? ?: false,
        priority = (json["priority"] as Number?)?.toInt(),
        bidPrice = (json["bidPrice"] as Number?)?.toDouble(),
        priceTarget = (json["priceTarget"] as Number?)?.toDouble(),
        minPrice = (json["minPrice"] as Number?)?.toDouble(),
        maxPrice = (json["maxPrice"] as Number?)?.toDouble(),
        maxAds = (json["maxAds"] as Number?)?.toInt(),
        maxRetries = (json["maxRetries"] as Number?)?.toInt(),
        price = (json["price"] as Number?)?.toDouble(),
        adapterPayload = json["adapterPayload"]?.let { payloadAdapter().fromJsonValue(it) },
    )

    /**
     * Looked up again on every payload read and write.
     */
    private fun payloadAdapter() = JsonHolder.parser().moshi.adapter(RtbAdapterPayload::class.java)

    /**
     * The filter drops null fields, so an unset price is left out rather than written as null;
     * placement and ext are always written, even when empty.
     */
    private fun adapterValue(value: AdAdapterConfig): Map<String, Any?> = mapOf(
        "adNetworkId" to value.adNetworkId,
        "factoryImplementation" to value.factoryImplementation,
        "adAdapterType" to value.adAdapterType?.systemName,
        "adUnitId" to value.adUnitId,
        "placement" to value.placement,
        "ext" to value.ext,
        "isTest" to value.isTest,
        "priority" to value.priority,
        "bidPrice" to value.bidPrice,
        "priceTarget" to value.priceTarget,
        "minPrice" to value.minPrice,
        "maxPrice" to value.maxPrice,
        "maxAds" to value.maxAds,
        "maxRetries" to value.maxRetries,
        "price" to value.price,
        "adapterPayload" to value.adapterPayload?.let { payloadAdapter().toJsonValue(it) },
    ).filterValues { it != null }
}
