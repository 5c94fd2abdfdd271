/*
 * ProductCallback's mode number picks which event type a listener receives for a product.
 * PurchaseFilterCollector's mode picks which emitted values reach its downstream FlowCollector.
 * The deliver helper records the events sent to a listener and fails unless exactly one arrives.
 * The collect helper feeds a fixed list through the filter inside runBlocking and returns what
 * passed.
 */
package app.billing2

import billing.ConfigApi
import billing.InAppProductEvent
import billing.ProductChangeEvent
import billing.ProductEvent
import billing.ProductStateEvent
import billing.PurchaseListener
import billing2.ProcessorState
import billing2.VerificationState
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import products.ProductImpl

class PurchaseListenerEventsTest {
    private val product = ProductImpl("unlock", InAppProduct.InAppProductType.NonConsumable)

    /**
     * single() throws if the callback sent no event or more than one.
     */
    private fun deliver(callback: ProductCallback): ConfigApi {
        val received = ArrayList<ConfigApi>()
        callback.invoke(PurchaseListener { received.add(it) })
        return received.single()
    }

    @Test
    fun tellsListenersWhichChangeHappenedToTheProduct() {
        // For a ProductImpl, modes 0, 1 and 2 give ProductEvent, ProductStateEvent and
        // ProductChangeEvent in turn.
        assertTrue(deliver(ProductCallback(product, null, 0)) is ProductEvent)
        assertTrue(deliver(ProductCallback(product, null, 1)) is ProductStateEvent)
        assertTrue(deliver(ProductCallback(product, null, 2)) is ProductChangeEvent)
        assertEquals("unlock", deliver(ProductCallback(product, null, 1)).productId)

        val details = InAppProductDetails("unlock", InAppProduct.InAppProductType.NonConsumable, "¥12", 12.0, null, null, "CNY", null)
        // Mode 3 yields an InAppProductEvent whose product is the very details object passed in.
        val loaded = deliver(ProductCallback(details, null, 3))
        assertTrue(loaded is InAppProductEvent)
        assertEquals(details, loaded.product)
    }

    /**
     * Mode 3 with a plain ProductImpl throws ClassCastException.
     */
    @Test(expected = ClassCastException::class)
    fun onlyStoreDetailsMakeAnInAppProductEvent() {
        deliver(ProductCallback(product, null, 3))
    }

    private fun purchase(id: Long, state: ProcessorState) =
        Purchase(id, "unlock", null, "token-$id", null, state, VerificationState.Verified, null, false, null, null)

    private fun collect(mode: Int, values: List<Any?>): List<Any?> = runBlocking {
        val passed = ArrayList<Any?>()
        val collector = PurchaseFilterCollector(FlowCollector { passed.add(it) }, mode)
        values.forEach { collector.emit(it) }
        passed
    }

    @Test
    fun passesOnlyWhatEachModeLetsThrough() {
        val expired = purchase(2, ProcessorState.Expired)
        // Mode 0 passes only the Expired purchase and drops the ConfirmedOnStore one.
        assertEquals(listOf(expired), collect(0, listOf(purchase(1, ProcessorState.ConfirmedOnStore), expired)))
        // Mode 2 drops nulls and keeps the rest in order.
        assertEquals(listOf("a", "b"), collect(2, listOf("a", null, "b")))
        // Mode 3 keeps false and drops true.
        assertEquals(listOf(false), collect(3, listOf(true, false)))
    }
}
