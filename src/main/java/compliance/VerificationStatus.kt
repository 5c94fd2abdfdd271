package compliance

/**
 * Outcome of the age verification: UNKNOWN while no decision has been made.
 */
enum class VerificationStatus {
    PASSED,
    FAILED,
    UNKNOWN
}
