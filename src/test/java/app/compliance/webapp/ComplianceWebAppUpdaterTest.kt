/*
 * ComplianceWebAppUpdater is built with a silent logger, a Moshi JSON converter, a networking fake
 * that fails on any fetch, the compliance preferences and a storage root in a temporary folder.
 * The tests read and set the web bundle version and flags in those preferences to check when
 * shouldUpdateState asks for an update and how doUpdate falls back to the bundled copy.
 */
package app.compliance.webapp

import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import app.service.HttpMethod
import com.a11.compliance.api.service.networking.NetworkingService
import com.a11.compliance.core.analytics.ComplianceMode
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider
import common.UpdateResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.PersistenceDataControllerImpl
import update.ComplianceUpdate
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ComplianceWebAppUpdaterTest {
    /**
     * A fresh folder for each test, removed afterwards, serves as the updater's storage root.
     */
    @get:Rule val storage = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication().baseContext
    private val prefs = SharedPreferencesDataProvider(context, ComplianceMode.UNPROTECTED)
    private val analytics = object : AnalyticsLogger {
        override fun logEvent(event: AnalyticsEvent) {}
        override fun getFlag(name: String): Boolean? = null
    }
    /**
     * Throwing here means any attempt to download a bundle fails the test.
     */
    private val network = object : NetworkingService {
        override suspend fun fetch(method: HttpMethod, url: String, query: String?, headers: Map<String, String>,
                                   extras: Map<String, String>, body: String?): Any? = throw AssertionError("no download expected")
    }
    private val updater = ComplianceWebAppUpdater(context, analytics, app.json.MoshiJsonConverter(dagger.Lazy { com.squareup.moshi.Moshi.Builder().build() }),
        network, prefs, PersistenceDataControllerImpl(), object : PreferenceStore { override fun get(): File = storage.root })
    private val update = ComplianceUpdate("pub")

    /** Only a bundle older than the bundled 4.1.10 asks for an update; an unknown version is taken as the bundled one. */
    @Test
    fun anOlderUnpackedBundleNeedsAnUpdate() = runBlocking {
        // The first call also writes the bundled version into the preferences.
        assertFalse(updater.shouldUpdateState(update))
        assertEquals("4.1.10", prefs.getString("O7Compliance_WebBundleVersion"))
        // 4.1.9 is older than 4.1.10 even though it sorts after it as text, so versions are
        // compared part by part as numbers.
        prefs.put("4.1.9", "O7Compliance_WebBundleVersion")
        assertTrue(updater.shouldUpdateState(update))
        prefs.put("4.2.0", "O7Compliance_WebBundleVersion")
        assertFalse(updater.shouldUpdateState(update))
    }

    /** With no newer remote bundle, the update falls back to the bundled one and removes the unpacked copy. */
    @Test
    fun withoutARemoteBundleTheBundledOneIsTaken() = runBlocking {
        // An old unpacked copy under o7compliance, which the fallback must delete together with
        // its folder.
        val unpacked = File(storage.root, "o7compliance/index.html").apply { parentFile!!.mkdirs(); writeText("old") }
        prefs.put(true, "O7Compliance_IsRemoteWebBundleAvailable")
        prefs.put("4.1.9", "O7Compliance_WebBundleVersion")

        assertEquals(UpdateResult.LOCAL, updater.doUpdate(update))

        assertFalse(unpacked.parentFile!!.exists())
        assertEquals("4.1.10", prefs.getString("O7Compliance_WebBundleVersion"))
        // The default of true means a missing key would also fail, so the flag must have been
        // written as false.
        assertFalse(prefs.getBoolean("O7Compliance_IsRemoteWebBundleAvailable", true))
        assertTrue(prefs.bundleReady)
    }
}
