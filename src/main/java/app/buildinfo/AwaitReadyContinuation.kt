/*
 * Returns at once when consent state is already ready; otherwise suspends, handing the
 * continuation to a listener registered with the consent manager.
 */
package app.buildinfo

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun ContextHolder.awaitReady() {
	if (consentManager.getConsentSettings().getState().isReady) return

	suspendCancellableCoroutine<Unit> { cont ->
		consentManager.addListener(AwaitReadyListener(this, cont))
	}
}
