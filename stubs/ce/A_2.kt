package ce

import kotlinx.coroutines.channels.ChannelResult

/**
 * Shrinker name for kotlinx.coroutines.channels.ChannelResult. ChannelResult is an inline class:
 * the project's Java files hold it as the raw value the shrinker left and call its members
 * through these statics, which Java could not name otherwise. Each hands on to ChannelResult.
 */
object A_2 {
    /** getOrThrow */
    @JvmStatic
    @JvmName("a")
    fun a(result: ChannelResult<Any?>): Any? = result.getOrThrow()

    /** The raw value inside a boxed ChannelResult. */
    @JvmStatic
    @JvmName("unbox_impl")
    @Suppress("UNCHECKED_CAST")
    fun unbox_impl(boxed: Any): ChannelResult<Any?> = boxed as ChannelResult<Any?>
}
