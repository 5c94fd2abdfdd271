package remoteconfig

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.ApplicationState
import app.remoteconfig.AdSourceFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Refreshes the remote config at start and each time the app comes back to the foreground. A
 * refresh that is still running is not started a second time.
 */
class ConfigRefresherImpl(
    @JvmField val scope: CoroutineScope,
    @JvmField val appLifecycle: ApplicationState,
    private val config: AdSourceFetcher,
) : DefaultLifecycleObserver {

    @JvmField
    var refreshJob: Job? = null

    suspend fun refresh() {
        config.load()
        config.fetch()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (refreshJob?.isActive != true) {
            refreshJob = scope.launch(block = ConfigRefreshTask(this, null))
        }
    }
}
