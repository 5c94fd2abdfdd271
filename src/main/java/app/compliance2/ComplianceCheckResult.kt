/*
 * Outcome of a compliance check: a pass flag and an optional failure reason.
 */
package app.compliance2

public data class ComplianceCheckResult(
    @JvmField val value: Boolean,
    @JvmField val failReason: FailReason? = null
)
