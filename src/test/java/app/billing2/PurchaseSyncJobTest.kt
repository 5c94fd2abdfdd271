/*
 * A BillingViewModel is put in mid-purchase by hand, with Unconfined coroutine scopes, a
 * preferences-backed state store, an analytics logger that records events and a repository that
 * finds nothing. The test then calls onAppResume and moves the Robolectric main looper's clock
 * forward to see when the scheduled timeout clears the pending purchase.
 */
package app.billing2

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import app.billing.history.ProductRepository
import billing.flow.BillingViewModel
import com.google.android.gms.internal.atv_ads_framework.s0
import dagger.Lazy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Back in the app with a purchase in flight, the purchase times out: 10 s after the store's screen, else 1 s. */
@RunWith(RobolectricTestRunner::class)
class PurchaseSyncJobTest {
    /**
     * Holds every event the fake logger gets and is shared by both view models built in the one
     * test; it is read before the second purchase times out.
     */
    private val logged = ArrayList<AnalyticsEvent>()

    /**
     * The product id becomes the notifier's pendingId and purchasingFlag is set, which together
     * mark the purchase in flight. fromStoreScreen sets awaitingIntentResult, which chooses the
     * longer delay.
     */
    private fun billingBuying(productId: String, fromStoreScreen: Boolean) = BillingViewModel().apply {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sync-job", Context.MODE_PRIVATE)
        val unconfined = CoroutineScope(Dispatchers.Unconfined)
        (this as BillingCore).scope = unconfined
        purchaseNotifier = PurchaseNotifier(unconfined)
        stateStore = BillingPreferences(Dispatchers.Unconfined, Lazy { prefs })
        analytics = object : AnalyticsLogger {
            override fun logEvent(event: AnalyticsEvent) { logged.add(event) }
            override fun getFlag(name: String): Boolean? = null
        }
        productRepository = object : ProductRepository {
            override suspend fun findProductByIdCoroutine(productId: String) = null
            override suspend fun findProductDetailsByIdCoroutine(productId: String) = null
        }
        // What setActivity holds: the game's activity, here resumed.
        activityRef = s0(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        purchaseNotifier.pendingId = productId
        purchasingFlag.set(true)
        awaitingIntentResult = fromStoreScreen
    }

    /**
     * Runs the main looper's tasks that fall due within the given number of virtual milliseconds,
     * so advance(999) followed by advance(1) reaches exactly 1,000.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun resumingSchedulesOneTimeoutThatFailsThePurchase() {
        val billing = billingBuying("coins", fromStoreScreen = false)
        billing.onAppResume()
        val timeout = billing.purchaseTimeout
        // A second resume must keep the timeout already scheduled rather than add another one.
        billing.onAppResume()
        assertEquals(timeout, billing.purchaseTimeout)
        // One millisecond short of the 1 s delay, the purchase is still pending. The next
        // millisecond fires the timeout, which clears pendingId and logs one failure.
        advance(999)
        assertEquals("coins", billing.purchaseNotifier.pendingId)
        advance(1)
        assertNull(billing.purchaseNotifier.pendingId)
        assertEquals(listOf("on-buy-failed"), logged.map { it.eventId })

        val fromStore = billingBuying("gems", fromStoreScreen = true)
        fromStore.onAppResume()
        // The clock carries on from the first purchase, but this delay counts from this resume:
        // 9,999 ms leaves the purchase pending and 10,000 ms fails it.
        advance(9_999)
        assertNotNull(fromStore.purchaseNotifier.pendingId)
        advance(1)
        assertNull(fromStore.purchaseNotifier.pendingId)
    }
}
