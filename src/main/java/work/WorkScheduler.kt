package work

/**
 * The one lock under which billing work is enqueued and cancelled, so that a cancel never runs in
 * the middle of an enqueue of the same unique work.
 */
object WorkScheduler {
    @JvmField
    val lock: Any = Any()
}
