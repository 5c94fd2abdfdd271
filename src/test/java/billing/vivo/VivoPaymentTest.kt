/*
 * Tests the vivo payment path: the price conversions of the product details, and what
 * VivoPayResultCallback reports for a pay call. pay() builds a VivoPayInfo from the details'
 * transactionId and fen price. It starts VivoUnionSDK.payV2 with a callback that resumes a plain
 * Continuation, then idles the main looper so the result arrives before it is read.
 * setPayResultForTest picks the SDK's answer: -1 gives a failure and 0 a purchase. After each test
 * it is set back to -1.
 */
package billing.vivo

import android.app.Activity
import android.os.Looper
import billing.Product
import billing.PurchaseState
import billing.china.product.ChinaProductDetails
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.billing.china.repository.ChinaProductInfo
import com.ixtenix.felis.billing.core.domain.InAppPurchase
import com.vivo.unionsdk.open.VivoPayInfo
import com.vivo.unionsdk.open.VivoUnionSDK
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import products.ProductImpl

@RunWith(RobolectricTestRunner::class)
class VivoPaymentTest {
    private val product: Product = ProductImpl("coins_100", InAppProduct.InAppProductType.Consumable)
    /**
     * The price "6" is in yuan; the details turn it into 600 fen and the text "¥6".
     */
    private val details = ChinaProductDetails(product, ChinaProductInfo("coins_100", "dash-7", "100 coins", "6"))

    @After
    fun unpaidAgain() {
        // Restores the unpaid result so that a test setting 0 does not carry over to the next one.
        VivoUnionSDK.setPayResultForTest(-1)
    }

    private fun pay(): Result<InAppPurchase> {
        // Set by the continuation; if no result was delivered while idling, it stays null and the
        // !! below throws.
        var outcome: Result<InAppPurchase>? = null
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val payInfo = VivoPayInfo.Builder().setCpOrderNo(details.transactionId).setOrderAmount(details.priceInFen.toString()).build()
        // The order number is the transactionId and the amount is the fen price as a string,
        // "600".
        VivoUnionSDK.payV2(activity, payInfo, VivoPayResultCallback(Continuation(EmptyCoroutineContext) { outcome = it }, details))
        // Runs the tasks queued on the main looper, through which the SDK delivers its result.
        shadowOf(Looper.getMainLooper()).idle()
        return outcome!!
    }

    @Test
    fun pricesTheVivoProductInFenAndYuan() {
        // 6 yuan × 100 = 600 fen.
        assertEquals(600, details.priceInFen)
        assertEquals("¥6", details.details.priceText)
        assertEquals("CNY", details.details.currencyCode)
        assertEquals("coins_100", details.details.id)
        assertEquals(InAppProduct.InAppProductType.Consumable, details.details.type)
    }

    @Test
    fun aPaymentTheStoreDidNotReportPaidFails() {
        // With the default result of -1, the Result holds an exception instead of a purchase.
        val failure = pay().exceptionOrNull()
        assertNotNull(failure)
        // The message carries the SDK's code, here -1.
        assertTrue(failure!!.message!!.contains("vivo billing error code: -1"))
    }

    @Test
    fun aPaidPaymentBecomesAPurchasedPurchaseWithTheStoresTransaction() {
        // 0 is the result the callback treats as paid.
        VivoUnionSDK.setPayResultForTest(0)

        val purchase = pay().getOrThrow()

        assertEquals("coins_100", purchase.productId)
        assertEquals(PurchaseState.Purchased, purchase.state)
        // The order id is not checked for a value, only that it is not empty.
        assertTrue(purchase.orderId!!.isNotEmpty())
        // The purchase token is the transactionId that was sent as the order number.
        assertEquals(details.transactionId, purchase.token)
    }
}
