/*
 * Checks that NotificationLoader reads every stored record, drops any the Moshi converter can't
 * parse, and hands the rest to the helper keyed by id. The store writes to the real preferences
 * file named by NotificationStore.FILE_NAME and runs its work on the unconfined dispatcher, so
 * each add happens inline.
 */
package felis.di

import app.json.MoshiJsonConverter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notifications.NotificationStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationLoaderTest {
    @Test
    fun aRecordThatDoesNotParseIsSkippedAndTheRestReachTheHelper() {
        val prefs = RuntimeEnvironment.getApplication().baseContext
            .getSharedPreferences(NotificationStore.FILE_NAME, 0)
        val store = NotificationStore(prefs, Dispatchers.Unconfined)
        store.add("{\"id\":1,\"title\":\"Hi\",\"text\":\"Come back\",\"fireTime\":5}")
        store.add("not json")
        store.add("{\"id\":2,\"title\":\"Bye\",\"text\":\"Later\",\"fireTime\":9}")
        val helper = Dd.e_2()
        val moshi = Moshi.Builder().build()
        // The helper's converter is set before load, since the test expects the records to be
        // parsed through it.
        helper.e = MoshiJsonConverter { moshi }

        runBlocking { NotificationLoader(store, helper).load() }

        // Ids 1 and 2 in that order show the bad middle record is skipped without stopping the
        // record after it.
        assertEquals(listOf(1, 2), helper.notifications.keys.toList())
        assertEquals("Later", helper.notifications[2]!!.text)
    }
}
