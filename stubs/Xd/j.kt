package Xd

import kotlin.time.Duration
import kotlin.time.TimeSource

/**
 * Shrinker name for kotlin.time.TimeSource.Monotonic.ValueTimeMark: elapsedNow on the raw long
 * the project's Java files hold for a time mark. Hands on to ValueTimeMark.
 */
object j {
    @JvmStatic
    @JvmName("b")
    fun b(mark: TimeSource.Monotonic.ValueTimeMark): Duration = mark.elapsedNow()
}
