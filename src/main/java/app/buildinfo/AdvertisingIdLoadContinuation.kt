/*
 * Gets the retriever's value, then, while the scope stays active, releases waiters on the pending
 * deferred and clears job and deferred.
 */
package app.buildinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun AdvertisingIdProvider.loadAdvertisingId(scope: CoroutineScope) {
	// Throws ClassCastException unless the retriever yields null
	advertisingIdRetriever.get() as Nothing?
	if (scope.isActive) {
		pendingDeferred?.complete(Unit)
	}
	if (scope.isActive) {
		job = null
		pendingDeferred = null
	}
}
