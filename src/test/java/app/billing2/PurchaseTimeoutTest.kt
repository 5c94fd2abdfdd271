/*
 * PurchaseTimeoutTask is run directly, with no scheduling, against a BillingViewModel whose state
 * store writes to real SharedPreferences and whose analytics logger records events. The stored
 * product id and the notifier's pending id are both set to "coins", and the task is run first for
 * a different id, then for the pending one.
 */
package app.billing2

import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import app.billing.history.ProductRepository
import billing.flow.BillingViewModel
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A purchase timeout fails only the purchase it waits on: pending id and stored purchase cleared, failure logged. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTimeoutTest {
    @Test
    fun timeoutFailsOnlyTheStillPendingProduct() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("billing", Context.MODE_PRIVATE)
        val logged = ArrayList<AnalyticsEvent>()
        val billing = BillingViewModel()
        (billing as BillingCore).scope = CoroutineScope(Dispatchers.Unconfined)
        billing.purchaseNotifier = PurchaseNotifier(CoroutineScope(Dispatchers.Unconfined))
        billing.stateStore = BillingPreferences(Dispatchers.Unconfined, Lazy { prefs })
        billing.analytics = object : AnalyticsLogger {
            override fun logEvent(event: AnalyticsEvent) { logged.add(event) }
            override fun getFlag(name: String): Boolean? = null
        }
        billing.productRepository = object : ProductRepository {
            override suspend fun findProductByIdCoroutine(productId: String) = null
            override suspend fun findProductDetailsByIdCoroutine(productId: String) = null
        }
        // commit() writes at once, so the stored purchase exists before either task runs; the
        // final check shows that the timeout removes this key.
        prefs.edit().putString("BillingPreferences.productId", "coins").commit()
        billing.purchaseNotifier.pendingId = "coins"

        // An id that differs from the pending "coins" is ignored, so nothing is logged.
        PurchaseTimeoutTask(billing, billing.purchaseNotifier, "gems").run()
        assertEquals(0, logged.size)

        PurchaseTimeoutTask(billing, billing.purchaseNotifier, "coins").run()
        assertEquals("on-buy-failed", logged.single().eventId)
        assertEquals("failure(timeout while waiting for result)", logged.single().param1)
        assertNull(billing.purchaseNotifier.pendingId)
        // The app's preferences write an applied edit on a background dispatcher.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 10 ms for at most 5,000 ms until the key is gone; if it is still there at
        // the deadline, the next assertion fails.
        while (prefs.contains("BillingPreferences.productId") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertNull(prefs.getString("BillingPreferences.productId", null))
    }
}
