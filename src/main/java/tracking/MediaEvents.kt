package tracking

/**
 * Sends one OM media event, with its data, on the session of the given media events. A session
 * that is not running rejects it, and that is ignored.
 */
internal fun sendMediaEvent(mediaEvents: l4.b_2, event: String, data: Any?) {
    try {
        val session = mediaEvents.a
        Ge.b_2.e(session)
        session.e.a(event, data)
    } catch (e: IllegalStateException) {
    }
}
