/*
 * Links consent readiness to a suspended coroutine: the ready callback unregisters this listener
 * from the holder's consent manager, then resumes the continuation; change and error callbacks do
 * nothing.
 */
package app.buildinfo

import app.ads.config.ConsentListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine once consent is ready, and stops listening.
 */
internal class AwaitReadyListener(
    private val holder: ContextHolder,
    private val continuation: CancellableContinuation<Unit>
) : ConsentListener {

    override fun onConsentChanged(list: java.util.ArrayList<*>?) {
    }

    override fun onConsentError() {
    }

    override fun onConsentReady() {
        holder.consentManager.removeListener(this)
        // Skips a cancelled or already resumed continuation.
        if (continuation.isActive) continuation.resume(Unit)
    }
}
