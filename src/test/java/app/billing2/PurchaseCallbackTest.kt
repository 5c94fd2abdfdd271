/*
 * PurchaseCallback is built from product details, a stored purchase and a mode number. With mode 0
 * it delivers a PurchaseWithDetails to a listener, and with mode 1 it acts as a predicate over
 * history entries. The tests use plain constructors and need no Android runtime.
 */
package app.billing2

import billing.PurchaseListener
import billing.PurchaseState
import billing.PurchaseWithDetails
import billing2.ProcessorState
import billing2.VerificationState
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.ixtenix.felis.billing.core.repository.HistoryRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import purchase.PurchaseDetails

class PurchaseCallbackTest {
    private fun details(id: String) =
        InAppProductDetails(id, InAppProduct.InAppProductType.NonConsumable, "¥6", 6.0, null, null, "CNY", null)

    /**
     * Every purchase here has product "unlock", order "order-1" and a verified state; only the
     * token and processor state vary.
     */
    private fun purchase(token: String, state: ProcessorState) =
        Purchase(1, "unlock", "order-1", token, null, state, VerificationState.Verified, null, false, null, null)

    @Test
    fun tellsTheListenerTheBoughtProductWithItsPurchase() {
        val bought = purchase("t1", ProcessorState.ConfirmedOnStore)
        var result: PurchaseWithDetails? = null
        // The listener casts what it receives, so any event type other than PurchaseWithDetails
        // would throw here.
        PurchaseCallback(details("unlock"), bought, 0).invoke(PurchaseListener { result = it as PurchaseWithDetails })

        assertEquals(PurchaseDetails(details("unlock"), bought), result!!.billingProduct)
        assertEquals("t1", result!!.details.token)
        // A ConfirmedOnStore purchase is reported as Purchased and acknowledged.
        assertEquals(PurchaseState.Purchased, result!!.details.state)
        assertTrue(result!!.details.acknowledged)
    }

    @Test
    fun matchesAHistoryEntryOnlyByProductAndToken() {
        val match = PurchaseCallback(details("unlock"), purchase("t1", ProcessorState.ConfirmedOnStore), 1)
        // The entry's processor state differs from the callback's, yet it still matches, so only
        // product id and token decide.
        assertEquals(true, match.invoke(HistoryRepository.PrefsEntry(details("unlock"), purchase("t1", ProcessorState.BuyPending))))
        assertFalse(match.invoke(HistoryRepository.PrefsEntry(details("unlock"), purchase("t2", ProcessorState.ConfirmedOnStore))) as Boolean)
        assertFalse(match.invoke(HistoryRepository.PrefsEntry(details("other"), purchase("t1", ProcessorState.ConfirmedOnStore))) as Boolean)
    }
}
