package remoteconfig

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresher's work as a coroutine body; the continuation argument is unused (the coroutine
 * builder supplies its own).
 */
class ConfigRefreshTask(
    private val refresher: ConfigRefresherImpl,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refresher.refresh()
    }
}
