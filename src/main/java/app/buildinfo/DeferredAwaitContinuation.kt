/*
 * Suspends the caller until the given deferred completes; timedAwait wraps it in a two-second
 * timeout.
 */
package app.buildinfo

import kotlinx.coroutines.CompletableDeferred

internal suspend fun DeferredAwaitContinuation(
    deferred: CompletableDeferred<Unit>
) {
    deferred.await()
}
