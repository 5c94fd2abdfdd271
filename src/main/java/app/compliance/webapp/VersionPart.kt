package app.compliance.webapp

/**
 * A part of a "major.minor.patch" version; NONE when no compared part is higher.
 */
enum class VersionPart {
    MAJOR,
    MINOR,
    NONE
}
