/*
 * Runs at most one heartbeat job at a time. That job compares the stored timestamp with the
 * session start, sends when it is older or missing, then stores the start. onSessionChanged
 * cancels a job from an earlier session and retries. job and lastSessionMillis change only under
 * the manager's lock, and nothing launches while shouldTrigger is false.
 */
package heartbeat

import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import session.LifecycleListener
import session.TimeProvider
import uid.UidRetriever

class HeartbeatManager(
    val session: TimeProvider,
    val uidRetriever: UidRetriever,
    val request: HeartbeatRequester,
    val repository: HeartbeatRepository,
    val scope: Lazy<CoroutineScope>
) : LifecycleListener, HeartbeatTrigger {

    var job: Job? = null
    /**
     * Session start the current job was launched for; null once no job is tracked.
     */
    var lastSessionMillis: Long? = null
    var shouldTrigger = false

    override fun onSessionChanged() {
        synchronized(this) {
            val last = lastSessionMillis
            // Example: a job launched at start 1000 is cancelled when the session now starts at
            // 2000, and keeps running if it is still 1000.
            if (last != null && last != session.sessionStartMillis()) {
                job?.let {
                    it.cancel()
                    job = null
                }
            }
        }
        triggerIfNeeded()
    }

    fun triggerIfNeeded() {
        if (!shouldTrigger) return
        synchronized(this) {
            if (job == null) {
                lastSessionMillis = session.sessionStartMillis()
                job = scope.get().launch {
                    val shouldRequest = shouldTrigger()
                    if (shouldRequest) {
                        request.sendRequest()

                        // If sendRequest was not canceled, update the timestamp
                        if (isActive) {
                            repository.writeSafe(session.sessionStartMillis())
                        }
                    }
                    if (isActive) {
                        synchronized(this@HeartbeatManager) {
                            // This identity check keeps a job that onSessionChanged replaced from
                            // clearing its successor's slot.
                            if (job === coroutineContext[Job]) {
                                lastSessionMillis = null
                                job = null
                            }
                        }
                    }
                }
            }
        }
    }

    // A heartbeat is due when none was stored for the current session yet
    private suspend fun shouldTrigger(): Boolean {
        val timestamp = repository.readSafe()
        // Example: a stored 1500 against a start of 2000 is due, while a stored 2000 is not.
        val isSessionOutDated = timestamp == null || timestamp < session.sessionStartMillis()
        return isSessionOutDated
    }
}
