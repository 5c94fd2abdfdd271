package com.ixtenix.compliance.api.data

/**
 * Source of the subject's data (birth year, gender) for the compliance module.
 */
interface SubjectDataProvider {
    fun isEnabled(): Boolean?

    fun getConfigVersion(): String?

    fun getDefaultCategory(): String

    fun loadSubjectData(requester: SubjectData.SubjectDataBase): SubjectData?
}
