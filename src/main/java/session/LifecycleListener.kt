package session

/**
 * Hears of the app session: a new session has started ([onSessionChanged]) or the current one goes
 * on after the app came back ([onSessionResume]). Each listener overrides the events it cares for.
 */
interface LifecycleListener {
    fun onSessionChanged() {}

    fun onSessionResume() {}
}
