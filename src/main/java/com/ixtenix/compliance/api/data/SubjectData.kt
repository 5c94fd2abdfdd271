/*
 * Holds an optional birth year and gender, both null unless given.
 */
package com.ixtenix.compliance.api.data

import androidx.annotation.Keep

data class SubjectData(
    @JvmField val birthYear: Int? = null,
    @JvmField val gender: String? = null
) {
    /**
     * Replaces the generated data-class text with a fixed bracketed form.
     */
    override fun toString(): String = "SubjectData[birthYear=$birthYear, gender=$gender]"

    @Keep
    enum class Gender {
        Undefined,
        Male,
        Female;

        companion object
    }

    abstract class SubjectDataBase
}
