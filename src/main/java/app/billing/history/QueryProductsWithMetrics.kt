/*
 * Queries product details and current purchases for a list of products and turns them into one
 * PurchaseStatus per detail. It also logs a SyncResult with the elapsed time. The
 * followed-products list is replaced first. The details query then suspends on a callback inside
 * the billing connection, and its result is stored before purchases are fetched. On failure, the
 * elapsed time and error message are logged, except for BillingException, and the exception is
 * rethrown.
 */
package app.billing.history

import android.os.SystemClock
import app.billing.coroutines.ContinuationCallback
import app.billing.status.PurchaseStatus
import app.billing.status.toPurchaseStatus
import app.billing2.BillingException
import app.coroutines.replaceAllSynchronized
import app.billing.sync.SyncResult
import app.billing2.BillingConnection
import billing.Product
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PurchaseRepository.queryProductsWithMetricsCoroutine(products: List<Product>): List<PurchaseStatus> {
    // Durations use the elapsed-realtime clock: a start at 1000 ms and an end at 1350 ms log 350.
    val startTime = SystemClock.elapsedRealtime()
    val productIds = products.map { it.id }
    // The followed products are replaced before the query, so they stay set even if it fails.
    (purchases as ArrayList<Any?>).replaceAllSynchronized(products)

    return try {
        (serviceConnection as BillingConnection).withConnection {
            val productDetails = suspendCancellableCoroutine<List<InAppProductDetails>> { continuation ->
                try {
                    // A synchronous throw here resumes the caller with the exception instead of
                    // leaving it suspended.
                    dataSource(products, ContinuationCallback(continuation))
                } catch (throwable: Throwable) {
                    continuation.resumeWithException(throwable)
                }
            }.also {
                (productDetails as ArrayList<Any?>).replaceAllSynchronized(it)
            }

            val purchases = purchaseRepository.fetchPurchases(productIds)
            // Each detail is paired with the purchase looked up by its productId.
            productDetails.map { details ->
                details.toPurchaseStatus(purchases[details.productId])
            }.also {
                analytics.log(
                    SyncResult(
                        27,
                        null,
                        true,
                        SystemClock.elapsedRealtime() - startTime
                    )
                )
            }
        }
    } catch (exception: Exception) {
        // Only Exception subclasses reach this point, so Errors propagate without being logged.
        if (exception !is BillingException) {
            analytics.log(
                SyncResult(
                    27,
                    exception.message,
                    false,
                    SystemClock.elapsedRealtime() - startTime
                )
            )
        }
        // The exception is rethrown after logging, so callers still see the failure.
        throw exception
    }
}
