/*
 * PurchaseManagerProvider builds a PurchaseNotifier from a Robolectric component. While the
 * notifier has a pending id, tasks posted to it are held back. Clearing that same id releases them
 * to the main looper in posting order.
 */
package app.billing2

import android.os.Looper
import app.inject.ModuleProvider
import di.FelisComponentImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import webview.PreloadWebViewHolder

@RunWith(RobolectricTestRunner::class)
class PurchaseManagerProviderTest {
    @Test
    fun componentNotifierHoldsTasksWhileAPurchaseIsPending() {
        val app = RuntimeEnvironment.getApplication()
        val component = FelisComponentImpl(PreloadWebViewHolder(2), app, app)
        val notifier = PurchaseManagerProvider(ModuleProvider(component, 0)).get() as PurchaseNotifier
        val ran = ArrayList<String>()

        // The pending id is set before posting, so both tasks are held from the start.
        notifier.pendingId = "coins"
        notifier.post { ran.add("first") }
        notifier.post { ran.add("second") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), ran)

        // Clearing with the id that was set releases the held tasks on the next idle.
        notifier.clearPendingId("coins")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), ran)
    }
}
