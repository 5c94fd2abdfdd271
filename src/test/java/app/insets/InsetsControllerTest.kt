package app.insets

import android.hardware.display.DisplayManager
import android.view.Display
import android.view.WindowInsets
import androidx.activity.ComponentActivity
import com.ixtenix.felis.core.FelisInitProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The activity's insets controller: a window's insets make it resolve the display obstructions
 * through its sources and publish the safe area the banner and screens lay out by.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class InsetsControllerTest {
    /** The test activity's context has no display of its own, so it names the default one. */
    class DisplayActivity : ComponentActivity() {
        override fun getDisplay(): Display =
            (getSystemService(DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
    }

    @Test
    fun appliedInsetsPublishTheSafeAreaLeftByAKnownModelsNotch() {
        Robolectric.setupContentProvider(FelisInitProvider::class.java, "com.ixtenix.talkingginger.felisinitprovider")
        ShadowBuild.setModel("ONEPLUS A6003")
        val activity = Robolectric.buildActivity(DisplayActivity::class.java).setup().get()
        val controller = ActivityComponents.getController(activity)
        assertSame(controller, ActivityComponents.getController(activity))
        assertEquals(SafeArea(0, 0, 0, 0), controller.safeArea.value)

        val insets = WindowInsets.Builder().build()
        assertSame(insets, controller.onApplyWindowInsets(activity.window.decorView, insets))

        val published = runBlocking { withTimeout(10_000) { controller.safeArea.first { it.left != 0 } } }
        assertEquals(SafeArea(top = 0, bottom = 0, left = 80, right = 0), published)
    }
}
