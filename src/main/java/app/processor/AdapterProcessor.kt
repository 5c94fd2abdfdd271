package app.processor

import ads.AdLoadParams
import ads.AdLoader
import ads.mediation.ProcessorRequestInfo
import ads.verify.AsyncTaskQueue
import android.app.Activity
import app.adcache.AdUnitQueue
import app.adprovider.AdAdapter
import app.adprovider.AdProvider
import com.ixtenix.inventory.api.core.AdUnits
import java.util.concurrent.TimeUnit
import ads.processing.ProcessorWrapper as LoadWaiter

/**
 * The selection step of one adapter in a waterfall: it has the adapter load its ad on the main
 * thread and waits, off it, until the ad is ready (state 2, and the adapter goes into the run's
 * storage), the load fails (3) or [LOAD_TIMEOUT_MS] passes (4). An adapter that one of its filters
 * holds back is skipped (5).
 */
class AdapterProcessor(adUnit: AdUnits, adapter: AdAdapter, private val priority: Int) : ProcessorWrapper(adUnit, adapter) {

    override fun getType(): Int = 1

    override fun release() {
    }

    override fun execute(
        selector: AdLoadParams, loader: AdLoader, activity: Activity, attempt: Int,
        tokens: LinkedHashMap<String, Any>, arg5: Any?, arg6: Any?, arg7: Any?
    ): Int {
        val provider = adapter as AdProvider
        val request = ProcessorRequestInfo(
            adUnit, provider.adProviderId, priority, attempt.toLong(), loader.timestamp, provider.timeoutMillis, true,
        )
        if (provider.selectAdapter(request) != null) {
            return 5
        }
        // A failed load moves the waiter from 1 to 3 (TaskRunnable kind 3); a ready one ends the
        // provider's load (AdProvider.finishLoad sets loadFinished).
        val waiter = LoadWaiter().apply { state = 1 }
        val tracker = provider.adState
        tracker.processor = waiter
        tracker.loadFinished = false
        (provider.taskExecutor as AsyncTaskQueue).postOnMain { provider.showAd(activity) }
        val deadline = System.currentTimeMillis() + LOAD_TIMEOUT_MS
        waiter.stateLock.lock()
        try {
            while (waiter.state == 1 && !tracker.loadFinished) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) {
                    break
                }
                // Woken at once by a failure; a ready ad is seen at the next look.
                waiter.stateChanged.await(minOf(left, 50L), TimeUnit.MILLISECONDS)
            }
        } finally {
            waiter.stateLock.unlock()
        }
        return when {
            tracker.loadFinished -> {
                (selector.listener as AdUnitQueue).addAdUnit(provider)
                2
            }
            waiter.state == 3 -> 3
            else -> 4
        }
    }

    private companion object {
        const val LOAD_TIMEOUT_MS = 10_000L
    }
}
