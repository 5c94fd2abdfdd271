/*
 * Runs ad initialization one at a time per ad unit and routes the outcome. initialize takes a
 * per-unit Mutex from a shared map and suspends until the provider's showAd callback resumes it
 * with an InitResult. If that result is Pending, it also waits out its timeout inside the lock.
 * After the lock is released, Failed and TimedOut become an AdLoadError on the listener, while
 * Completed and Pending run onReady.
 */
package ads.inventory

import adconfig.PlacementConfig
import ads.config.ConsentSource
import app.ads.errors.AdLoadError
import view.size.RemoveListenerAction
import app.ads.api.AdEventListener
import app.ads.api.AdProvider
import app.ads.api.InitResult
import android.app.Activity
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object AdInitializer {

    /**
     * getOrPut on this ConcurrentHashMap keeps whichever Mutex reached the map first, so
     * concurrent callers for one id share one lock.
     */
    private val mutexes by lazy { ConcurrentHashMap<String, Mutex>() }

    suspend fun initialize(
        activity: Activity,
        adProvider: AdProvider,
        adUnitId: String,
        placement: PlacementConfig,
        consent: ConsentSource,
        listener: AdEventListener,
        onReady: suspend () -> Unit,
    ) {
        // One lock per ad unit, so initializations of the same unit run one after another
        val connectionLock = mutexes.getOrPut(adUnitId) { Mutex() }

        // lateinit because the value is assigned inside the withLock lambda but read after it.
        lateinit var result: InitResult
        // The Pending delay runs while the lock is held. With timeoutMs 3000, the next
        // initialization of the same unit starts about 3 s after the callback fired.
        connectionLock.withLock {
            result = suspendCancellableCoroutine { cont ->
                adProvider.showAd(
                    activity,
                    placement,
                    { cont.resume(it as InitResult) },
                    RemoveListenerAction(adUnitId, consent, activity, placement),
                )
            }
            (result as? InitResult.Pending)?.timeoutMs?.let { delay(it) }
        }

        // Outcome handling runs after the lock is released, so listener callbacks and onReady do
        // not hold up other initializations of this unit.
        when (result) {
            is InitResult.Failed -> initializationFailed(listener, result as InitResult.Failed)
            InitResult.TimedOut -> initializationTimedOut(listener)
            InitResult.Completed, is InitResult.Pending -> onReady()
        }
    }

    private suspend fun initializationFailed(listener: AdEventListener, failure: InitResult.Failed) {
        listener.addCallback(
            AdLoadError(
                1,
                failure.message,
                failure.code,
                null,
            )
        )
    }

    private suspend fun initializationTimedOut(listener: AdEventListener) {
        listener.addCallback(
            AdLoadError(
                1,
                "Initialization timed out",
                "0",
                null,
            )
        )
    }
}
