package compliancechecks

import androidx.lifecycle.Lifecycle

/**
 * Checks on the values that compliance initialization takes from outside.
 */
object ComplianceChecks {
    /** The process lifecycle must be present; a null one fails at once. */
    @JvmStatic
    fun checkLifecycle(lifecycle: Lifecycle?): Lifecycle =
        checkNotNull(lifecycle)
}
