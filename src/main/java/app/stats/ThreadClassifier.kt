package app.stats

/** Tells what library a thread belongs to when its name does not. */
object ThreadClassifier {
    /** Whether any frame of [stackTrace] runs in a class whose name holds [text], case ignored. */
    @JvmStatic
    fun stackTraceContains(stackTrace: Array<StackTraceElement>, text: String): Boolean =
        stackTrace.any { it.className.contains(text, ignoreCase = true) }
}
