package app.navigation

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [body] once the host's lifecycle is at least STARTED, suspending until then;
 * throws if the lifecycle is already destroyed.
 */
internal class LifecycleWaitTask(
    private val host: Navigator,
    private val body: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(receiver: CoroutineScope) {
        // withStarted runs body at once when already STARTED; otherwise it suspends until STARTED
        // is reached.
        host.activity.lifecycle.withStarted {
            body()
        }
    }
}
