package startup

import app.core.helpers.MultiRoleHelper
import boot.BootCompletedHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The reboot work as a coroutine body: the boot handler records the boot. The continuation
 * argument is unused.
 */
class RebootTask(
    private val bootHandler: BootCompletedHandler,
    private val helper: MultiRoleHelper,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bootHandler.onBootCompleted()
    }
}
