/*
 * Checks the purchase history kept as JSON in preferences under "HistoryRepository.history".
 * AddHistoryEntry puts new entries first and ignores a repeat of the same product and token, and
 * RemoveHistoryEntry drops an entry by token. The list is capped at 100 with the oldest entries
 * falling off, and unreadable JSON reads back as an empty list. Each entry operation is invoked
 * and finished inside runBlocking before the history is read.
 */
package app.billing.history

import android.content.Context
import android.content.SharedPreferences
import app.billing2.PurchaseHandler
import app.json.MoshiJsonConverter
import billing2.ProcessorState
import billing2.VerificationState
import com.ixtenix.felis.billing.api.InAppProduct
import com.ixtenix.felis.billing.core.database.Purchase
import com.ixtenix.felis.billing.core.domain.InAppProductDetails
import com.squareup.moshi.Moshi
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {
    private val prefs: SharedPreferences =
        RuntimeEnvironment.getApplication().baseContext.getSharedPreferences("history-test", Context.MODE_PRIVATE)
    private val moshi = Moshi.Builder().build()
    private val store = PurchaseHistoryStore(
        MoshiJsonConverter { moshi }, object : PurchaseHandler {}, Lazy { prefs }, Dispatchers.Unconfined
    )
    private val coins = InAppProductDetails("coins", InAppProduct.InAppProductType.Consumable, "1 CNY", 1.0, null, null, "CNY", null)

    private fun purchase(token: String) = Purchase(
        0, "coins", null, token, null, ProcessorState.BuyCompleted, VerificationState.Verified, null, true, null, null
    )

    @Test
    fun addsNewestFirstOnceAndRemovesByToken() = runBlocking {
        AddHistoryEntry(store, coins, purchase("t1"))()
        AddHistoryEntry(store, coins, purchase("t2"))()
        // The same product and token again changes nothing.
        AddHistoryEntry(store, coins, purchase("t1"))()
        val history = store.getHistoryFromPrefs()
        // t2 was added after t1, so it comes first; the repeated t1 neither moved nor duplicated
        // the older entry.
        assertEquals(listOf("t2", "t1"), history.map { it.purchase.token })
        // The promotional flag is not kept in the history.
        assertNull(history[0].purchase.isPromotional)

        RemoveHistoryEntry(store, coins, purchase("t2"))()
        assertEquals(listOf("t1"), store.getHistoryFromPrefs().map { it.purchase.token })
    }

    @Test
    fun keepsTheLastHundredAndReadsUnparsableHistoryAsEmpty() = runBlocking {
        // 0..100 is inclusive, so 101 entries are added. The cap of 100 drops t0, leaving t100
        // first, as the newest, down to t1 last.
        for (i in 0..100) {
            AddHistoryEntry(store, coins, purchase("t$i"))()
        }
        val history = store.getHistoryFromPrefs()
        assertEquals(100, history.size)
        assertEquals("t100", history.first().purchase.token)
        assertEquals("t1", history.last().purchase.token)

        // commit writes synchronously, so the corrupt value is in place before the store reads it.
        prefs.edit().putString("HistoryRepository.history", "{not json").commit()
        assertEquals(emptyList<Any>(), store.getHistoryFromPrefs())
    }
}
