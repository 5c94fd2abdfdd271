/*
 * Reads and writes VerificationStoreData as a JSON object with Moshi. Field names are matched
 * through a prebuilt options table whose positions match the branches in fromJson, and values pass
 * through a non-null and a nullable String adapter taken from the given Moshi instance. fromJson
 * gathers fields into local nullables and checks the required ones only when it builds the object,
 * while toJson writes all four keys in a fixed order.
 */
package com.ixtenix.felis.billing.china.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VerificationStoreDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerificationStoreData>() {
    /**
     * Positions 0 to 3 must stay in step with the when branches in fromJson; reordering either
     * side routes values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appId",
        "cpOrderId",
        "uid",
        "paymentProvider"
    )

    /**
     * Shared by the two required fields, appId and paymentProvider.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appId"
    )

    /**
     * Shared by cpOrderId and uid, both of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cpOrderId"
    )

    /**
     * Every local starts as null so a missing key can be detected after the loop; if a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): VerificationStoreData {
        var appId: String? = null
        var cpOrderId: String? = null
        var uid: String? = null
        var paymentProvider: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which falls through to the skip
            // branch.
            when (reader.selectName(options)) {
                // An explicit null fails at once: {"appId":null} throws unexpectedNull here, while
                // a missing appId fails later through missingProperty.
                0 -> appId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "appId",
                        "appId",
                        reader
                    )
                // Missing and null both leave these fields null.
                1 -> cpOrderId = nullableStringAdapter.fromJson(reader)
                2 -> uid = nullableStringAdapter.fromJson(reader)
                3 -> paymentProvider = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentProvider",
                        "paymentProvider",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping both the name and its value lets extra keys, for example
                    // {"extra":1}, be ignored without breaking parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required-field checks run only after the whole object has been consumed.
        return VerificationStoreData(
            appId = appId ?: throw Util.missingProperty(
                "appId", "appId", reader
            ),
            cpOrderId = cpOrderId,
            uid = uid,
            paymentProvider = paymentProvider ?: throw Util.missingProperty(
                "paymentProvider", "paymentProvider", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: VerificationStoreData?) {
        // A null value is rejected rather than written; callers wanting null output must use
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("cpOrderId")
        // Null cpOrderId and uid go through the nullable adapter, so how they appear follows the
        // writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value.cpOrderId)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("paymentProvider")
        stringAdapter.toJson(writer, value.paymentProvider)
        writer.endObject()
    }

    /**
     * The capacity of 43 is exactly 21 + 21 + 1 characters, giving
     * "GeneratedJsonAdapter(VerificationStoreData)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("VerificationStoreData")
        append(')')
    }
}
