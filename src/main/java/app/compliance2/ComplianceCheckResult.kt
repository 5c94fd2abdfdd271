package app.compliance2

public data class ComplianceCheckResult(
    val value: Boolean,
    val failReason: FailReason? = null
)
