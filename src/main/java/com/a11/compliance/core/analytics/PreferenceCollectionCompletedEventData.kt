/*
 * Carries the data for the event sent when preference collection completes, and Moshi serializes
 * it under short JSON keys. Every field is nullable and defaults to null except the module
 * version, which defaults to a fixed string. The generated adapter uses these defaults for keys
 * missing from the input.
 */
package com.a11.compliance.core.analytics

import com.a11.compliance.core.data.internal.persistence.model.ComplianceCheck
import com.ixtenix.compliance.api.data.Regulations
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreference
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreferenceCollector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferenceCollectionCompletedEventData(
  @Json(name = "aR") val activeRegulation: Regulations? = null,
  @Json(name = "cMV") val complianceModuleVersion: String = "5.1.0",
  @Json(name = "sPC") val subjectPreferenceCollectors: List<SubjectPreferenceCollector>? = null,
  @Json(name = "sP") val subjectPreferences: Map<String, SubjectPreference>? = null,
  @Json(name = "cC") val complianceChecks: List<ComplianceCheck>? = null,
) {
  companion object EventDataCompanion {

  }
}
