package session

/** Tells when the current app session started. */
interface TimeProvider {
    fun sessionStartMillis(): Long
}
