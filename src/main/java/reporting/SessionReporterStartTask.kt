package reporting

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the session reporter as a coroutine body; the continuation argument is unused.
 */
class SessionReporterStartTask(
    private val reporter: SessionReporter,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reporter.start()
    }
}
