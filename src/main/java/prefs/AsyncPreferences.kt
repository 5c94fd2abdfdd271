package prefs

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * What the application's [AsyncSharedPreferences] share: one wrapper per preferences name, and the
 * dispatcher that writes them to disk, one write at a time, in the order they were applied.
 */
object AsyncPreferences {
    @JvmField
    val cache = ConcurrentHashMap<String, AsyncSharedPreferences>()

    @JvmField
    val scope: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO.limitedParallelism(1) }
}
