package boot

import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import preferences.PreferenceStore

/**
 * Handles the device's boot: the time of the last boot is written to the SDK's preferences, off
 * the main thread.
 */
class BootCompletedHandler(
    private val bootRepository: Lazy<*>,
    private val dispatcher: CoroutineDispatcher,
    private val preferenceStore: PreferenceStore,
) {

    suspend fun onBootCompleted() {
        withContext(dispatcher) {
            preferenceStore.preferences.edit().putLong(KEY_LAST_BOOT, System.currentTimeMillis()).apply()
        }
    }

    companion object {
        const val KEY_LAST_BOOT = "lastBootTime"
    }
}
