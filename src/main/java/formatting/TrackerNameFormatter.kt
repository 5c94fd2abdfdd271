package formatting

/**
 * Formats one external tracker of a list for logging: its class's simple name. The kind picks the
 * form; every kind formats the same way.
 */
class TrackerNameFormatter(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(tracker: Any?): CharSequence = tracker?.javaClass?.simpleName ?: "null"
}
