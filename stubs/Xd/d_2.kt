package Xd

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Shrinker name for kotlin.time.Duration. Duration is an inline class: the project's Java files
 * hold durations as the raw long the shrinker left, and call Duration's members through these
 * statics, which Java could not name otherwise. Each hands on to Duration.
 */
object d_2 {
    @JvmField
    val d: Duration.Companion = Duration

    /** compareTo */
    @JvmStatic
    @JvmName("c")
    fun c(first: Duration, second: Duration): Int = first.compareTo(second)

    /** minus */
    @JvmStatic
    @JvmName("h")
    fun h(first: Duration, second: Duration): Duration = first - second

    /** toDouble */
    @JvmStatic
    @JvmName("j")
    fun j(duration: Duration, unit: DurationUnit): Double = duration.toDouble(unit)
}
