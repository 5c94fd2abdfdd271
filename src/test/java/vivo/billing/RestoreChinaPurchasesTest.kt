/*
 * Restores one pending purchase with restoreChinaPurchases, using a VivoRepository on the
 * unconfined dispatcher, and expects none restored because the purchase is not reported paid; the
 * pending item keeps its order-1 token.
 */
package vivo.billing

import android.os.Looper
import app.purchase.mapToInAppPurchase
import com.ixtenix.felis.billing.china.repository.ChinaPendingPurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestoreChinaPurchasesTest {
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun restoresNoPendingPurchaseThatVivoDoesNotReportPaid() = runBlocking {
        val pending = listOf(mapToInAppPurchase(ChinaPendingPurchase("coins_100", "order-1")))
        val restore = async(Dispatchers.Unconfined) {
            restoreChinaPurchases(VivoRepository(Dispatchers.Unconfined), RuntimeEnvironment.getApplication(), "player", pending)
        }
        // The restore is polled rather than awaited at once, and the Robolectric main looper is
        // idled on each turn so that work posted to the main thread runs before completion.
        while (!restore.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(restore.await().isEmpty())
        assertEquals("order-1", pending.single().token)
    }
}
