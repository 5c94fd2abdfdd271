/*
 * Holds an optional birth year and gender for a subject, both null by default.
 */
package com.a11.compliance.api.data

import androidx.annotation.Keep

/**
 * Subject data.
 */
data class SubjectData(
  /**
   * Subject's birth year.
   */
  val birthYear: Int? = null,

  /**
   * Subject's gender.
   */
  val gender: String? = null,
) {
  /**
   * Replaces the data class default form, e.g. "SubjectData[birthYear=1990, gender=null]".
   */
  override fun toString(): String = "SubjectData[birthYear=$birthYear, gender=$gender]"

  companion object SubjectDataBase

  /**
   * Subject genders.
   */
  @Keep
  internal enum class Gender {
    Undefined,
    Male,
    Female,
    ;

    companion object
  }
}
