package tracking

import kotlinx.coroutines.CoroutineScope

/**
 * The measurement session of a video ad as its renderer reports to it: the scope the reports run
 * in and the session's media and ad events, each null when the session has none.
 */
interface ErrorHolder {
    fun scope(): CoroutineScope

    val mediaEvents: l4.b_2?

    val adEvents: k4.a_2?
}
