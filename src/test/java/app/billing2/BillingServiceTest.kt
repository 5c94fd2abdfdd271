/*
 * Loads the billing stack as an app start does, by setting up the two init providers under
 * Robolectric. It then drives the stack through BillingManager.INSTANCE and the BillingViewModel
 * installed as its delegate. The first test signs a player in and starts one purchase, then checks
 * that a second start is refused. That refusal holds until the failed result is reported and the
 * pending id, purchasing flag and intent wait are all cleared. The second test posts events
 * straight to the purchase notifier and checks that the paid-user state turns true.
 */
package app.billing2

import android.app.Activity
import android.os.Looper
import app.ads.AdapterHolder
import app.auth.vivo.VivoLoginPlugin
import app.billing2.di.BillingComponent
import billing.BillingManager
import billing.ConfigApi
import billing.PaidUserListener
import billing.PurchaseCancelled
import billing.PurchaseListener
import billing.PurchaseState
import billing.flow.BillingViewModel
import com.ixtenix.felis.billing.api.FelisBillingInitProvider
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.core.FelisInitProvider
import di.AppConfigHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import products.ProductImpl
import purchase.PurchaseEvent

/** The vivo billing as its init provider loads it: buying one product at a time, and the paid-user state. */
@RunWith(RobolectricTestRunner::class)
class BillingServiceTest {
    private val coins = ProductImpl("coins", InAppProduct.InAppProductType.Consumable)
    private lateinit var billing: BillingViewModel

    /**
     * Pumps the main looper every 10 ms until the condition holds or five seconds pass, then
     * asserts it. This gives work finishing on other threads time to reach the main thread. For
     * example, a result arriving after 40 ms ends the loop after about four passes.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Before
    fun load() {
        // Clearing both singletons before loading makes the providers build a fresh component
        // rather than reuse one left by an earlier test.
        AppConfigHolder.component = null
        BillingComponent.instance = null
        Robolectric.setupContentProvider(FelisInitProvider::class.java, "com.ixtenix.talkingginger.felisinitprovider")
        Robolectric.setupContentProvider(FelisBillingInitProvider::class.java)
        // The cast only succeeds if the billing init provider installed a BillingViewModel as the
        // delegate.
        billing = BillingManager.delegate as BillingViewModel
    }

    @After
    fun unload() {
        BillingManager.delegate = null
        BillingComponent.instance = null
    }

    @Test
    fun onlyOnePurchaseRunsAtATimeAndAFailedOneIsReportedAndEnded() {
        // No file sets the store's environment connection (README); a signed-in player lets it connect.
        (billing.serviceConnection as ConnectionManager).connectionProvider =
            AdapterHolder(EnvironmentConnection().apply { environmentConnection = Any() }, 0)
        VivoLoginPlugin().apply { authenticationType = "player-1"; setAuthenticated(true) }
        val results = ArrayList<ConfigApi>()
        billing.addPurchaseListener(PurchaseListener { results.add(it) })
        billing.loadProducts(listOf(coins))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertTrue(BillingManager.INSTANCE.launchPurchase(activity, coins, "level-3"))
        // While the first purchase is in flight, a second launch returns false, even with a null
        // payload.
        assertFalse(BillingManager.INSTANCE.launchPurchase(activity, coins, null))
        // vivo pay's stand-in answers unpaid, so the purchase fails.
        idleUntil { results.isNotEmpty() && billing.purchaseNotifier.pendingId == null }
        assertEquals(listOf(PurchaseCancelled::class.java to "coins"), results.map { it.javaClass to it.productId })
        assertFalse(billing.purchasingFlag.get())
        assertFalse(billing.awaitingIntentResult)
        // Once the failure has been handled, a new launch is accepted again.
        assertTrue(BillingManager.INSTANCE.launchPurchase(activity, coins, null))
    }

    @Test
    fun aPurchasedResultMakesThePlayerPaid() {
        assertFalse(BillingManager.INSTANCE.isPaidUser())
        val changes = ArrayList<Boolean>()
        billing.addPaidUserListener(PaidUserListener { changes.add(it) })
        val notifier = billing.purchaseNotifier

        // The Pending event is posted first, and the recorded changes show it does not flip the
        // paid state on its own.
        notifier.post(CallbackDispatcher(notifier, coins, PurchaseEvent("o1", "t1", PurchaseState.Pending, false, false), 2))
        notifier.post(CallbackDispatcher(notifier, coins, PurchaseEvent("o2", "t2", PurchaseState.Purchased, false, false), 2))
        idleUntil { changes.isNotEmpty() }
        assertEquals(listOf(true), changes)
        // isPaidUser is polled separately, because the listener call alone does not prove that the
        // query already answers true.
        idleUntil { BillingManager.INSTANCE.isPaidUser() }
    }
}
