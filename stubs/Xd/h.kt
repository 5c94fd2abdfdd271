package Xd

import kotlin.time.TimeSource

/**
 * Shrinker name for kotlin.time.TimeSource.Monotonic: markNow, returning the raw long that the
 * project's Java files hold for a time mark. Hands on to TimeSource.Monotonic.
 */
object h {
    @JvmStatic
    @JvmName("a")
    fun a(): TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()
}
