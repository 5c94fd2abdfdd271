package app.consent.delegate

/**
 * State of the anti-addiction (play time) rules for the user: BLOCKED asks the consent component
 * to step in.
 */
enum class AntiAddictionStatus {
    ALLOWED,
    BLOCKED
}
