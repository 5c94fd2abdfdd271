/*
 * Checks how the requester turns a permission's live grant, stored grant flag, request count and
 * the system's rationale into a PermissionStatus. It uses the app's Main activity, and Robolectric
 * shadows to set the rationale and the grant. Each step changes one input and then resolves the
 * state again, so the order of the assertions matters.
 */
package app.permission

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import app.session.Session
import com.ixtenix.felis.core.FelisInitProvider
import com.ixtenix.talkingginger.Main
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
    /** A live grant wins; a stored grant the system no longer confirms is stored as false; after a first request the system's rationale tells whether it may be asked again. */
    @Test
    fun theRequestStateFollowsTheLiveGrantTheRequestCountAndTheRationale() = runBlocking {
        Robolectric.setupContentProvider(FelisInitProvider::class.java, "com.ixtenix.talkingginger.felisinitprovider")
        val main = Robolectric.buildActivity(Main::class.java).create().start().get()
        val prefs = RuntimeEnvironment.getApplication().baseContext.getSharedPreferences("perm-state-test", Context.MODE_PRIVATE)
        val repository = PermissionRepository(Session(), { prefs }, Dispatchers.IO)
        // An analytics logger that drops every event and knows no flags, so analytics cannot
        // affect the resolved states.
        val analytics = object : AnalyticsLogger {
            override fun logEvent(event: AnalyticsEvent) {}
            override fun getFlag(name: String): Boolean? = null
        }
        val requester = PermissionRequester(PermissionStateHolder(), repository, analytics, main.lifecycleScope)
        // The requester gets its activity after construction and before any state is resolved.
        requester.activity = main
        val mic = Permission.MICROPHONE

        repository.setGranted(mic, true)
        assertEquals(PermissionStatus.AVAILABLE_TO_REQUEST, requester.resolveRequestState(mic))
        assertFalse(repository.hasBeenGranted(mic))
        repository.incrementRequestCount(mic)
        // One recorded request with no rationale gives NOT_AVAILABLE_TO_REQUEST; setting the
        // rationale next flips the state back without touching the count.
        assertEquals(PermissionStatus.NOT_AVAILABLE_TO_REQUEST, requester.resolveRequestState(mic))
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(mic.manifestPermission, true)
        assertEquals(PermissionStatus.AVAILABLE_TO_REQUEST, requester.resolveRequestState(mic))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(mic.manifestPermission)
        // Granting through the application shadow wins over the request count and the rationale
        // set above.
        assertEquals(PermissionStatus.GRANTED, requester.resolveRequestState(mic))
        // Storage needs no grant from API 29 on.
        assertEquals(PermissionStatus.GRANTED, requester.resolveRequestState(Permission.WRITE_EXTERNAL_STORAGE))
    }
}
