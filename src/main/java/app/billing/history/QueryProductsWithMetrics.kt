package app.billing.history

import android.os.SystemClock
import app.billing.coroutines.ContinuationCallback
import app.billing.status.PurchaseStatus
import app.billing.status.toPurchaseStatus
import app.billing2.BillingException
import app.coroutines.replaceAllSynchronized
import app.device.AnalyticsEvent
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PurchaseRepository.queryProductsWithMetricsCoroutine(productIds: List<String>): List<PurchaseStatus> {
    val startTime = SystemClock.elapsedRealtime()
    // The id cache is replaced before the query, so it holds these ids even if the query fails.
    cachedProductIds.replaceAllSynchronized(productIds)

    return try {
        serviceConnection.withConnection {
            val productDetails = suspendCancellableCoroutine<List<InAppProductDetails>> { continuation ->
                try {
                    dataSource(productIds, ContinuationCallback(continuation))
                } catch (throwable: Throwable) {
                    continuation.resumeWithException(throwable)
                }
            }.also {
                // The details cache is replaced only when the data source succeeds.
                productDetails.replaceAllSynchronized(it)
            }

            val purchases = purchaseRepository.fetchPurchases(productIds)
            // A product with no entry in purchases gets null as its purchase.
            productDetails.map { details ->
                details.toPurchaseStatus(purchases[details.productId])
            }.also {
                // The duration starts before connecting, so it includes connection time as well as
                // both fetches.
                analytics.log(
                    AnalyticsEvent.BillingQuery(
                        27,
                        null,
                        true,
                        SystemClock.elapsedRealtime() - startTime
                    )
                )
            }
        }
    } catch (exception: Exception) {
        // A BillingException is rethrown without an analytics event. Any other exception is logged
        // as a failure with its message first.
        if (exception !is BillingException) {
            analytics.log(
                AnalyticsEvent.BillingQuery(
                    27,
                    exception.message,
                    false,
                    SystemClock.elapsedRealtime() - startTime
                )
            )
        }
        // The original exception is rethrown unchanged in both cases.
        throw exception
    }
}
