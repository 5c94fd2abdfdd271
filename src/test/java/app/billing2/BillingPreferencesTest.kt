/*
 * Checks BillingPreferences against a Robolectric SharedPreferences file. The test writes the
 * pending product id and payload keys directly, then reads and clears them through the class under
 * test. The restore flag is checked both through PaidUserRestoreCheck and through the raw key.
 * Everything runs on Dispatchers.Unconfined, so each call has finished before the next assertion
 * runs.
 */
package app.billing2

import android.content.Context
import android.content.SharedPreferences
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingPreferencesTest {
    private val prefs: SharedPreferences =
        RuntimeEnvironment.getApplication().baseContext.getSharedPreferences("billing-test", Context.MODE_PRIVATE)
    /**
     * The Lazy hands back the same prefs object the test writes to, so values stored by
     * startPurchase are exactly what the class reads.
     */
    private val preferences = BillingPreferences(Dispatchers.Unconfined, Lazy { prefs })

    private fun startPurchase(productId: String, payload: String) {
        // What the purchase starter stores before the store's screen opens.
        prefs.edit()
            .putString("BillingPreferences.productId", productId)
            .putString("BillingPreferences.payload", payload)
            .commit()
    }

    @Test
    fun keepsThePendingPurchaseForItsOwnProductOnly() {
        startPurchase("coins", "{\"level\":3}")

        assertEquals("{\"level\":3}", preferences.getPayload("coins"))
        // A payload is returned only for the product id stored alongside it; asking for any other
        // id gives null.
        assertNull(preferences.getPayload("unlock"))

        // Clearing a different product id leaves the stored pair untouched.
        preferences.clearPurchase("unlock")
        assertEquals("{\"level\":3}", preferences.getPayload("coins"))

        preferences.clearPurchase("coins")
        assertNull(preferences.getPayload("coins"))
        // Clearing the matching product removes the payload key itself, not just its value.
        assertFalse(prefs.contains("BillingPreferences.payload"))
    }

    @Test
    fun marksThePaidUserRestoreAsCompleted() = runBlocking {
        assertFalse(restoreCompleted())

        preferences.markRestoreCompleted()

        assertTrue(restoreCompleted())
        assertTrue(prefs.getBoolean("BillingPreferences.paidUserRestoreCompleted", false))
    }

    /**
     * PaidUserRestoreCheck is cast to a suspend lambda so withContext can run it directly. Its
     * second constructor argument is passed as null.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun restoreCompleted(): Boolean =
        withContext(Dispatchers.Unconfined, PaidUserRestoreCheck(preferences, null) as suspend CoroutineScope.() -> Boolean)
}
