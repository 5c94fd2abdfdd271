package reporting

import com.bugsnag.android.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Puts the events that the app has stored, and not yet sent, into a crash report, so the report
 * tells what the app was doing before it failed.
 */
object HttpFetcher {
    /**
     * Reads [storage] (the stored events, oldest first) on [dispatcher] and adds them to [event]
     * under "O7"/"storedEvents". A storage that holds no events adds nothing.
     */
    suspend fun addStoredEvents(event: Event, storage: Any?, dispatcher: CoroutineDispatcher) {
        val stored = withContext(dispatcher) {
            (storage as? Iterable<*>)?.map { it.toString() }.orEmpty()
        }
        if (stored.isNotEmpty()) {
            event.addMetadata("O7", "storedEvents", stored)
        }
    }
}
