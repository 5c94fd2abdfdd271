package app.sessions

/**
 * The uid the remote config told this install to use in place of its own; null until it does.
 */
class SessionStore {
    @Volatile
    var uidOverride: String? = null
}
