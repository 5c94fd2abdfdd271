package app.navigation

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ixtenix.felis.core.FelisInitProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The activity's navigator runs a navigation action only while the activity is started: one asked
 * for before that, or while it is stopped, waits and runs once it starts.
 */
@RunWith(RobolectricTestRunner::class)
class LifecycleWaitTaskTest {
    @Test
    fun actionsWaitUntilTheActivityIsStarted() {
        Robolectric.setupContentProvider(FelisInitProvider::class.java, "com.ixtenix.talkingginger.felisinitprovider")
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val navigator = findNavigation(controller.get())
        val ran = ArrayList<String>()

        navigator.dispatch { ran.add("first") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), ran)

        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first"), ran)

        controller.stop()
        navigator.dispatch { ran.add("second") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first"), ran)
        controller.restart().start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), ran)
    }
}
