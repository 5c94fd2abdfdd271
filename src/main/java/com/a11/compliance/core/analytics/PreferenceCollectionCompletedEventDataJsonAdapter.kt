/*
 * Reads and writes PreferenceCollectionCompletedEventData as JSON through Moshi, using one
 * delegate adapter per property, each built once from the Moshi instance. fromJson walks the
 * object's keys, stores each known value and clears one bit of a mask per key seen. When all five
 * keys were present it calls the primary constructor. Otherwise it passes the mask to the
 * default-arguments constructor, which it finds once by reflection and caches. toJson writes all
 * five keys in a fixed order.
 */
package com.a11.compliance.core.analytics

import com.a11.compliance.core.data.internal.persistence.model.ComplianceCheck
import com.ixtenix.compliance.api.data.Regulations
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreference
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreferenceCollector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreferenceCollectionCompletedEventDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreferenceCollectionCompletedEventData>() {
  /**
   * The key order fixes the indices that selectName returns, from 0 for aR to 4 for cC, and these
   * match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aR", "cMV", "sPC", "sP", "cC")

  private val nullableRegulationsAdapter: JsonAdapter<Regulations?> =
    moshi.adapter(Regulations::class.java, emptySet(), "activeRegulation")

  /**
   * This adapter is non-null, and fromJson turns a JSON null for cMV into an error instead of a
   * null version.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "complianceModuleVersion")

  /**
   * The parameterized type gives Moshi the element type, so list entries are decoded as
   * SubjectPreferenceCollector objects.
   */
  private val nullableListOfSubjectPreferenceCollectorAdapter:
    JsonAdapter<List<SubjectPreferenceCollector>?> =
      moshi.adapter(
        Types.newParameterizedType(
          List::class.java,
          SubjectPreferenceCollector::class.java,
        ),
        emptySet(),
        "subjectPreferenceCollectors",
      )

  private val nullableMapOfStringAndSubjectPreferenceAdapter:
    JsonAdapter<Map<String, SubjectPreference>?> =
      moshi.adapter(
        Types.newParameterizedType(
          Map::class.java,
          String::class.java,
          SubjectPreference::class.java,
        ),
        emptySet(),
        "subjectPreferences",
      )

  private val nullableListOfComplianceCheckAdapter:
    JsonAdapter<List<ComplianceCheck>?> =
      moshi.adapter(
        Types.newParameterizedType(
          List::class.java,
          ComplianceCheck::class.java,
        ),
        emptySet(),
        "complianceChecks",
      )

  @Volatile
  private var constructorRef: Constructor<PreferenceCollectionCompletedEventData>? = null


  override fun fromJson(reader: JsonReader): PreferenceCollectionCompletedEventData {
    reader.beginObject()

    var activeRegulation: Regulations? = null
    var complianceModuleVersion: String? = null
    var subjectPreferenceCollectors: List<SubjectPreferenceCollector>? = null
    var subjectPreferences: Map<String, SubjectPreference>? = null
    var complianceChecks: List<ComplianceCheck>? = null

    // The mask starts with all bits set, and bits 0 to 4 map to the five properties in declaration
    // order. A property's bit is cleared when its key is read, even if the value is null.
    var mask1 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the input are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          activeRegulation = nullableRegulationsAdapter.fromJson(reader)
          mask1 = mask1 and 1.inv()
        }
        1 -> {
          complianceModuleVersion = stringAdapter.fromJson(reader)
          if (complianceModuleVersion == null) {
            throw Util.unexpectedNull(
              "complianceModuleVersion",
              "cMV",
              reader,
            )
          }
          mask1 = mask1 and 2.inv()
        }
        2 -> {
          subjectPreferenceCollectors =
            nullableListOfSubjectPreferenceCollectorAdapter.fromJson(reader)
          mask1 = mask1 and 4.inv()
        }
        3 -> {
          subjectPreferences =
            nullableMapOfStringAndSubjectPreferenceAdapter.fromJson(reader)
          mask1 = mask1 and 8.inv()
        }
        4 -> {
          complianceChecks = nullableListOfComplianceCheckAdapter.fromJson(reader)
          mask1 = mask1 and 16.inv()
        }
      }
    }
    reader.endObject()

    // Reading all five keys leaves the mask at 0xFFFFFFE0. Reading only aR and cMV leaves
    // 0xFFFFFFFC, so the else branch runs. The cast holds because bit 1 is cleared only after a
    // non-null version is read.
    return if (mask1 == 0xFFFFFFE0.toInt()) {
      PreferenceCollectionCompletedEventData(
        activeRegulation,
        complianceModuleVersion as String,
        subjectPreferenceCollectors,
        subjectPreferences,
        complianceChecks,
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      val localConstructor = constructorRef
        ?: PreferenceCollectionCompletedEventData::class.java
          .getDeclaredConstructor(
            Regulations::class.java,
            String::class.java,
            List::class.java,
            Map::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { constructorRef = it }
      // The trailing null fills the constructor-marker slot. The set bits of the mask tell the
      // constructor which arguments to replace with their defaults, so a missing cMV becomes the
      // default version.
      localConstructor.newInstance(
        activeRegulation,
        complianceModuleVersion,
        subjectPreferenceCollectors,
        subjectPreferences,
        complianceChecks,
        mask1,
        null,
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: PreferenceCollectionCompletedEventData?,
  ) {
    // A null value is rejected rather than written; callers who need null output must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }

    writer.beginObject()
    writer.name("aR")
    nullableRegulationsAdapter.toJson(writer, value_.activeRegulation)
    writer.name("cMV")
    stringAdapter.toJson(writer, value_.complianceModuleVersion)
    writer.name("sPC")
    nullableListOfSubjectPreferenceCollectorAdapter.toJson(
      writer,
      value_.subjectPreferenceCollectors,
    )
    writer.name("sP")
    nullableMapOfStringAndSubjectPreferenceAdapter.toJson(
      writer,
      value_.subjectPreferences,
    )
    writer.name("cC")
    nullableListOfComplianceCheckAdapter.toJson(writer, value_.complianceChecks)
    writer.endObject()
  }

  override fun toString(): String =
    "GeneratedJsonAdapter(PreferenceCollectionCompletedEventData)"

}
