/*
 * A CallbackDispatcher posted to a PurchaseNotifier hands a ProductPurchaseResult for the product
 * and the event to each of the two listeners in completedRuns. The notifier's scope uses
 * Dispatchers.Unconfined, which starts launched work on the calling thread, so the checks right
 * after post can see both deliveries.
 */
package app.billing2

import billing.ConfigApi
import billing.ProductPurchaseResult
import billing.PurchaseListener
import billing.PurchaseState
import com.ixtenix.felis.billing.api.InAppProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import products.ProductImpl
import purchase.PurchaseEvent

class PurchaseResultDispatchTest {
    @Test
    fun everyPurchaseListenerGetsTheResultThroughTheNotifier() {
        val notifier = PurchaseNotifier(CoroutineScope(Dispatchers.Unconfined))
        val received = ArrayList<ConfigApi>()
        notifier.completedRuns.add(PurchaseListener { received.add(it) })
        notifier.completedRuns.add(PurchaseListener { received.add(it) })
        val product = ProductImpl("unlock", InAppProduct.InAppProductType.NonConsumable)
        val event = PurchaseEvent("order-1", "token-1", PurchaseState.Purchased, false, false)

        notifier.post(CallbackDispatcher(notifier, product, event, 2))

        // Both listeners write to the same list, so two entries mean each ran once. The first
        // entry holds the very event object as its details.
        assertEquals(2, received.size)
        assertSame(event, (received[0] as ProductPurchaseResult).details)
        assertEquals("unlock", received[1].productId)
    }
}
