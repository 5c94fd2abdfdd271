package diagnostics

import app.ads.AdapterHolder
import com.bugsnag.android.Bugsnag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The crash-report device info: the install location is recorded, and a start that lasts 5 s is marked successful. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoCollectorTest {
    @Test
    fun recordsTheInstallLocationAndMarksTheStartSuccessfulWithoutAComponent() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The platform preferences: the application wraps its own so that apply() writes later.
        val base = context.baseContext
        // Before the app has built its component, the component's entries are skipped.
        DeviceInfoCollector(ComponentHost { null }, context, AdapterHolder(base, 29)).collect()

        assertEquals(false, Bugsnag.getMetadata("O7", "installedOnSdCard"))
        assertTrue(base.getSharedPreferences("FelisBugsnag", 0).getBoolean("lastStartSuccessful", false))
    }
}
