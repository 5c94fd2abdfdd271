/*
 * Builds a FlagHolder whose sixth argument counts load reports and feeds its visual-state listener
 * request ids. An id of 7 reports nothing, and two callbacks with id 0 report the load only once.
 */
package app.mraid

import com.ixtenix.inventory.renderer.common.RendererSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebViewVisualStateListenerTest {
    @Test
    fun onlyTheCurrentRequestReportsTheAdLoadedOnce() {
        val context = RuntimeEnvironment.getApplication()
        var loaded = 0
        val holder = FlagHolder(
            CoroutineScope(Dispatchers.Unconfined),
            RendererSettings(),
            PlacementSizeCalculator(context, PlacementType.INTERSTITIAL),
            MraidState.EXPANDED,
            DeviceInfo(context),
            { loaded++ },
            {},
        )
        val listener = WebViewVisualStateListener(holder)

        listener.onComplete(7)
        assertEquals(0, loaded)
        listener.onComplete(0)
        listener.onComplete(0)
        assertEquals(1, loaded)
    }
}
