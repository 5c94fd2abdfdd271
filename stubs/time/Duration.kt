// Shrinker name time.Duration: static helpers over kotlin.time.Duration for the Java files, which
// cannot call its mangled members. A Duration reaches Java as its raw long.
package time

object Duration {
    @JvmStatic
    @JvmName("inWholeMilliseconds")
    fun inWholeMilliseconds(duration: kotlin.time.Duration): Long = duration.inWholeMilliseconds
}
