/*
 * AsyncTaskQueue runs on Dispatchers.Unconfined, so posted work runs at once on the test thread
 * and can be asserted right after each load. A loader without a callback leaves its flag false. Of
 * two loaders that share one flag, only the banner request reaches the callback.
 */
package ads

import ads.verify.AsyncTaskQueue
import callbacks.AdCallback
import com.ixtenix.inventory.api.core.AdUnits
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A load request reaches its callback on the main queue once per shared flag; without a callback nothing is posted. */
class AdLoaderTest {
    @Test
    fun loadReportsTheRequestOnceForLoadersSharingAFlag() {
        // The job is never cancelled; the test ends before that would matter.
        val queue = AsyncTaskQueue(CoroutineScope(Job()), Dispatchers.Unconfined)
        val requested = ArrayList<AdUnits>()
        val callback = object : AdCallback {
            override fun onLoadRequested(adUnits: AdUnits) { requested.add(adUnits) }
            override fun onLoadCompleted(adUnits: AdUnits) {}
        }

        val unset = AtomicBoolean()
        AdLoader(AdUnits.DEFAULT_BANNER, 0L, null, unset).load(queue)
        // Without a callback the flag stays unset.
        assertFalse(unset.get())

        val shared = AtomicBoolean()
        AdLoader(AdUnits.DEFAULT_BANNER, 0L, callback, shared).load(queue)
        AdLoader(AdUnits.DEFAULT_REWARDED, 0L, callback, shared).load(queue)
        // The rewarded loader shares the banner loader's flag and adds nothing, so the list holds
        // only the banner unit.
        assertEquals(listOf(AdUnits.DEFAULT_BANNER), requested)
    }
}
