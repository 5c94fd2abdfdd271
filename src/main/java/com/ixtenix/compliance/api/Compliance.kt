/*
 * Defines a contract for collecting preferences through an Activity and for reporting a fixed
 * config version.
 */
package com.ixtenix.compliance.api

import android.app.Activity
import androidx.annotation.VisibleForTesting

interface Compliance {

    @VisibleForTesting
    val complianceWebViewId: Int

    fun getComplianceConfigVersion(): String {
        return COMPLIANCE_CONFIG_VERSION
    }

    /**
     * Callers that leave out type get the value "all".
     */
    fun collectPreferences(activity: Activity, type: String = "all")

    companion object {
        internal const val COMPLIANCE_CONFIG_VERSION = "5.1.0-NOIMPL"
    }
}
