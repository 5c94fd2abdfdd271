package app.compliance.state

/**
 * The compliance settings configured for the process, which the state controller reads once for
 * its collection attempt limit.
 */
object ComplianceSettingsHolder {

    /** No file configures the settings, so the state holds its defaults. */
    private val configuredState = ConfiguredState()

    fun getConfiguredState(): ConfiguredState = configuredState

    /** The configured settings the controller reads. */
    class ConfiguredState {
        /** No file shows the configured limit; 0, as a collection request starts with. */
        val maxCollectCalls: Int = 0
    }
}
