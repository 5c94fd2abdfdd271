/*
 * Loads product details once, retrying until a fetch succeeds, and hands the result to whoever
 * awaits refreshProducts. refreshProducts stores the list and tries a fetch. If that fails, it
 * registers this object as a lifecycle observer, and each later resume and each network-available
 * callback launches another attempt. onResume adds the connectivity listener and onPause removes
 * it, so network-triggered retries follow the resumed periods. A successful fetch unregisters both
 * callbacks and completes the shared deferred.
 */
package app.billing2

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsLogger
import app.billing.history.PurchaseRepository
import app.billing.history.PurchaseRepositoryImpl
import app.billing.history.purchaseSync
import app.billing.history.queryProductsWithMetricsCoroutine
import app.billing.status.PurchaseStatus
import app.connectivity.ConnectivityCallback
import app.connectivity.NetworkMonitor
import app.device.AnalyticsEvent
import app.billing.sync.SyncResult
import app.lifecycle.AppLifecycleHolder
import billing.Product
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

internal class ProductsSyncController(
    private val scope: CoroutineScope,
    private val purchaseRepository: PurchaseRepositoryImpl,
    private val productRepository: PurchaseRepository,
    private val connectivityMonitor: NetworkMonitor,
    private val lifecycleSource: AppLifecycleHolder,
    private val analytics: AnalyticsLogger
) : DefaultLifecycleObserver, ConnectivityCallback {

    /**
     * Only a successful fetch completes this. If none succeeds, refreshProducts stays suspended
     * until its caller is cancelled.
     */
    private val completion = CompletableDeferred<List<PurchaseStatus>>()
    private val loading = AtomicBoolean(false)

    private lateinit var products: List<Product>
    /**
     * Adding an observer replays onResume when the lifecycle is already resumed. This flag skips a
     * fetch on that first call, since refreshProducts has just tried one.
     */
    private var firstResume = true

    suspend fun refreshProducts(list: List<Product>): List<PurchaseStatus> {
        products = list
        val result = runCatching { fetchProducts() }
        // A failed load is retried on the next resume while the caller still waits
        if (result.exceptionOrNull() != null && !completion.isCancelled && coroutineContext.isActive) {
            lifecycleSource.lifecycle.addObserver(this)
        }
        return completion.await()
    }

    override fun onResume(owner: LifecycleOwner) {
        connectivityMonitor.addListener(this)
        if (!firstResume) {
            scope.launch { runCatching { fetchProducts() } }
        }
        firstResume = false
    }

    override fun onPause(owner: LifecycleOwner) {
        connectivityMonitor.removeListener(this)
    }

    override fun onNetworkAvailable() {
        scope.launch { runCatching { fetchProducts() } }
    }

    private suspend fun fetchProducts() {
        // Overlapping triggers from resume and network callbacks return at once instead of
        // waiting, so only one fetch runs at a time.
        if (!loading.compareAndSet(false, true)) {
            // we are already doing a fetch
            return
        }

        val idsAndTypes = products.map {
            "${it.id}/${it.type}"
        }
        idsAndTypes.toString()

        var startTimeMillis = 0L

        analytics.logEvent(
            AnalyticsEvent(
                groupId = "iap",
                eventId = "load-products-start"
            )
        )

        startTimeMillis = SystemClock.elapsedRealtime()

        try {
            purchaseRepository.purchaseSync(products)

            // A cancellation here is caught below, logged as a failed result and rethrown.
            coroutineContext.ensureActive()

            val details = productRepository.queryProductsWithMetricsCoroutine(products)
            val durationMillis = SystemClock.elapsedRealtime() - startTimeMillis

            analytics.logEvent(
                SyncResult(28, null, true, durationMillis)
            )

            details.map { it.details.id }.toString()

            // Once a fetch succeeds, no further retries are triggered.
            connectivityMonitor.removeListener(this)
            lifecycleSource.lifecycle.removeObserver(this)

            coroutineContext.ensureActive()
            completion.complete(details)
        } catch (e: Throwable) {
            val durationMillis = SystemClock.elapsedRealtime() - startTimeMillis

            analytics.logEvent(
                SyncResult(28, e.message, false, durationMillis)
            )
            // Rethrown so that refreshProducts sees the failure and registers for retries.
            throw e
        } finally {
            // Reset on both success and failure so that the next trigger can fetch again.
            loading.set(false)
        }
    }
}
