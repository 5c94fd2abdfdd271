package app.buildinfo

import app.advertising.AdvertisingIdInfo
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

// Waits up to two seconds for the pending load; on timeout the deferred is completed
internal suspend fun AdvertisingIdProvider.timedAwait(): AdvertisingIdInfo? {
    // With no load pending there is nothing to wait for.
    val currentDeferred = pendingDeferred ?: return null
    try {
        withTimeout(2.seconds) {
            DeferredAwaitContinuation(currentDeferred)
        }
    } catch (e: TimeoutCancellationException) {
        // Completing on timeout releases every other waiter on this deferred.
        currentDeferred.complete(Unit)
    }
    return null
}
