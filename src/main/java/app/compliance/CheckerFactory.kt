package app.compliance

import checks.ComplianceChecker

/**
 * Makes the compliance checker for the regulations that apply now (EvaluatorSelector).
 */
interface CheckerFactory {
    fun create(): ComplianceChecker

    /** A checker made on each read, as create() makes it. */
    val checker: ComplianceChecker
        get() = create()
}
