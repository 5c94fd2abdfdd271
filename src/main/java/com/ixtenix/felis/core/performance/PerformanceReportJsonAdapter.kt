/*
 * Converts PerformanceReport to and from a JSON object keyed by the short names a, iFl, oV, bN, bT
 * and dM. Reading matches each key by index against the options table and holds each value in a
 * nullable local. It builds the report only after the object closes. Writing emits all six keys in
 * a fixed order.
 */
package com.ixtenix.felis.core.performance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PerformanceReportJsonAdapter(moshi: Moshi) : JsonAdapter<PerformanceReport>() {
    /**
     * The order here fixes the indexes selectName returns, so reordering these names without
     * matching the when branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "a",
        "iFl",
        "oV",
        "bN",
        "bT",
        "dM",
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "loadTimeMs")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFirstLaunch")
    /**
     * Although it is created with the osVersion label, this adapter also reads and writes
     * buildNumber, buildType and deviceModel.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "osVersion")

    override fun fromJson(reader: JsonReader): PerformanceReport = reader.run {
        var loadTimeMs: Float? = null
        var isFirstLaunch: Boolean? = null
        var osVersion: String? = null
        var buildNumber: String? = null
        var buildType: String? = null
        var deviceModel: String? = null
        beginObject()
        while (hasNext()) {
            // selectName gives the key's index, so "oV" gives 2. Any unlisted key gives -1, and
            // its name and value are skipped. A repeated key overwrites the earlier value.
            when (selectName(options)) {
                // A key present with a JSON null fails at once with unexpectedNull. This is a
                // different error from a key that never appears.
                0 -> loadTimeMs = floatAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("loadTimeMs", "a", this)

                1 -> isFirstLaunch = booleanAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("isFirstLaunch", "iFl", this)

                2 -> osVersion = stringAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("osVersion", "oV", this)

                3 -> buildNumber = stringAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("buildNumber", "bN", this)

                4 -> buildType = stringAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("buildType", "bT", this)

                5 -> deviceModel = stringAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("deviceModel", "dM", this)

                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Any absent key throws missingProperty naming both the property and the JSON key. For
        // example, an object without "dM" reports deviceModel and dM.
        return PerformanceReport(
            loadTimeMs = loadTimeMs ?: throw Util.missingProperty("loadTimeMs", "a", this),
            isFirstLaunch = isFirstLaunch ?: throw Util.missingProperty("isFirstLaunch", "iFl", this),
            osVersion = osVersion ?: throw Util.missingProperty("osVersion", "oV", this),
            buildNumber = buildNumber ?: throw Util.missingProperty("buildNumber", "bN", this),
            buildType = buildType ?: throw Util.missingProperty("buildType", "bT", this),
            deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel", "dM", this),
        )
    }

    /**
     * A null report is rejected rather than written as JSON null. Callers that need null output
     * must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PerformanceReport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            writer.name("a")
            floatAdapter.toJson(writer, value_.loadTimeMs)
            writer.name("iFl")
            booleanAdapter.toJson(writer, value_.isFirstLaunch)
            writer.name("oV")
            stringAdapter.toJson(writer, value_.osVersion)
            writer.name("bN")
            stringAdapter.toJson(writer, value_.buildNumber)
            writer.name("bT")
            stringAdapter.toJson(writer, value_.buildType)
            writer.name("dM")
            stringAdapter.toJson(writer, value_.deviceModel)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PerformanceReport)".toString()
}
