package compliancechecks

import androidx.lifecycle.Lifecycle
import util.ContinuationUtils

/**
 * Checks on the values that compliance initialization takes from outside.
 */
object ComplianceChecks {
    /** The process lifecycle must be present: Dagger's check on a provided value. */
    @JvmStatic
    fun checkLifecycle(lifecycle: Lifecycle?): Lifecycle =
        ContinuationUtils.checkNotNullFromProvides(lifecycle)!!
}
