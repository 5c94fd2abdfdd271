/*
 * Coordinates one background advertising-ID load with callers that wait on it. restart launches
 * loadAdvertisingId in defaultScope behind a fresh pending deferred, and getAdvertisingId runs
 * timedAwait in that scope's context, waiting on the deferred for at most two seconds. job and
 * pendingDeferred are volatile and are read and written by those extension functions.
 */
package app.buildinfo

import android.content.Context
import app.advertising.AdvertisingIdInfo
import app.advertising.request.AdvertisingIdRequest
import dagger.Lazy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdvertisingIdProvider(
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher,
    private val defaultScope: CoroutineScope,
    internal val advertisingIdRetriever: Lazy<AdvertisingIdRetriever>
) {

    @Volatile
    internal var job: Job? = null

    @Volatile
    internal var pendingDeferred: CompletableDeferred<Unit>? = null

    private val listeners = mutableListOf<AdvertisingIdListener>()

    suspend fun getAdvertisingId(request: AdvertisingIdRequest): AdvertisingIdInfo? =
        withContext(defaultScope.coroutineContext) {
            timedAwait()
        }

    fun restart() {
        job?.cancel()
        // Completing the old deferred before replacing it lets callers still waiting on it return
        // now instead of at their timeout.
        pendingDeferred?.complete(Unit)
        pendingDeferred = CompletableDeferred()
        
        job = defaultScope.launch {
            loadAdvertisingId(this)
        }
    }

}
