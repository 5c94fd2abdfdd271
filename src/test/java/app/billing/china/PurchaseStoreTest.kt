/*
 * Builds a PurchaseStore over a Moshi converter and the named preferences, adds one pending
 * purchase to the list that load returns, and saves. A second store over the same preferences then
 * reads the purchase back. Because the test adds to the loaded list before calling save, it
 * expects save to write that same list.
 */
package app.billing.china

import android.content.Context
import app.di.InstanceFactory
import app.json.MoshiJsonConverter
import com.ixtenix.felis.billing.china.repository.ChinaPendingPurchase
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Pending vivo payments are saved to the "BillingChinaSP" preferences and read back after a restart. */
@RunWith(RobolectricTestRunner::class)
class PurchaseStoreTest {
    @Test
    fun savedPendingPurchasesSurviveANewStore() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BillingChinaSP", Context.MODE_PRIVATE)
        val converter = MoshiJsonConverter(InstanceFactory.ofInstance(Moshi.Builder().build()))
        val store = PurchaseStore(converter, InstanceFactory.ofInstance(prefs) as dagger.Lazy<android.content.SharedPreferences>)
        // A fresh preferences file must load as an empty list, not null or an error.
        assertTrue(store.load().isEmpty())

        store.load().add(ChinaPendingPurchase("coins_100", "tx-1"))
        store.save()

        // The app's preferences write an applied edit on a background dispatcher.
        val deadline = System.currentTimeMillis() + 5_000
        // The loop waits up to five seconds, in 10 ms steps, for the write to show up before the
        // second store reads the file.
        while (prefs.all.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val restored = PurchaseStore(converter, InstanceFactory.ofInstance(prefs) as dagger.Lazy<android.content.SharedPreferences>)
        assertEquals(listOf(ChinaPendingPurchase("coins_100", "tx-1")), restored.load())
    }
}
