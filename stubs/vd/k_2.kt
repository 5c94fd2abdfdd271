package vd

/**
 * Shrinker name for kotlin.Result's static members, which Java cannot name (Result is an inline
 * class): the companion, exceptionOrNull and boxing of a raw result value. Each hands on to
 * kotlin.Result.
 */
object k_2 {
    @JvmField
    val d: Result.Companion = Result

    /** The exception of a failed raw result value, or null for a success. */
    @JvmStatic
    fun a(value: Any?): Throwable? = Result.success(value).exceptionOrNull()

    /** Boxes a raw result value into a kotlin.Result object. */
    @JvmStatic
    fun box_impl(value: Any?): Any = Result.success(value)
}
