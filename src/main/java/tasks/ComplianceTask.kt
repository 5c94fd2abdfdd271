package tasks

import compliance.ComplianceInitializer

/**
 * The traced "ProvideCompliance" step: it initializes compliance. The kind tells the roles of this
 * task class apart; every kind runs the same step.
 */
class ComplianceTask(
    private val initializer: ComplianceInitializer,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        initializer.initialize()
    }
}
