package app.compliance.webapp

/**
 * The retry interval an updater declares.
 */
enum class RetryInterval {
    SECOND
}
