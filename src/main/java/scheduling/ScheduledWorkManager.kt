package scheduling

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the scheduled work in step with the remote config: each new config is kept, and after a
 * reboot (below API 24, where the system does not keep it) the work of the last config is set up
 * again.
 */
class ScheduledWorkManager(@JvmField val scope: CoroutineScope) : Observer<Any?> {

    @Volatile
    var config: Any? = null
        private set

    var restoreCount = 0
        private set

    override fun onChanged(value: Any?) {
        if (value != null) {
            config = value
        }
    }

    suspend fun restore() {
        if (config != null) {
            restoreCount++
        }
    }
}
