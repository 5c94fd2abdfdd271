package app.compliance.webapp

/**
 * How one version part compares with the same part of another version.
 */
enum class VersionComparison {
    HIGHER,
    EQUAL,
    LOWER
}
