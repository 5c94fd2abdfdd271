package Xd

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Shrinker name for kotlin.time.DurationKt: toDuration, returning the raw long that the project's
 * Java files hold for a Duration. Hands on to DurationKt.
 */
object f_2 {
    @JvmStatic
    @JvmName("e")
    fun e(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    @JvmName("f")
    fun f(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}
