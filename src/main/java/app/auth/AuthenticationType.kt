package app.auth

/**
 * How a sign-in happened: by itself on start (AUTO) or because the player asked for it (MANUAL).
 */
enum class AuthenticationType {
    AUTO,
    MANUAL,
}
