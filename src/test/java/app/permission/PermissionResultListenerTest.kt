/*
 * Wires a state holder, a requester and a handler into a chain, then feeds raw results into the
 * holder's result listener and checks whether each one is consumed. A callback on the handler
 * records permission, state and dialog flag as one string, so the final list shows which results
 * got through and in what order.
 */
package app.permission

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.analytics2.AnalyticsEvent
import app.callbacks2.PermissionHandler
import app.callbacks2.ResultCallback
import app.session.Session
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PermissionResultListenerTest {
    /** Each dialog or system result of the pending request reaches the listeners once, with the state its request code stands for. */
    @Test
    fun resultsOfThePendingRequestReachTheListenersOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prefs = RuntimeEnvironment.getApplication().baseContext.getSharedPreferences("perm-result-test", Context.MODE_PRIVATE)
        val analytics = object : AnalyticsLogger {
            override fun logEvent(event: AnalyticsEvent) {}
            override fun getFlag(name: String): Boolean? = null
        }
        val holder = PermissionStateHolder()
        val requester = PermissionRequester(holder, PermissionRepository(Session(), { prefs }, Dispatchers.IO), analytics, activity.lifecycleScope)
        val handler = PermissionHandler(requester)
        // Closes the chain from holder to requester to handler, whose permissionListeners receive
        // the final results.
        holder.listener = requester
        requester.listener = handler
        val results = ArrayList<String>()
        handler.permissionListeners.add(ResultCallback { results.add("${it.permission.name} ${it.permissionState.name} ${it.wasDialogShown}") })
        val listener = holder.resultListener

        // With no pendingRequest set, even a well-formed system result is refused.
        assertFalse(listener.handleResult(RequestCodes.REQ_CODE_SYSTEM_PERMISSION, 0, bundleOf("granted" to true)))
        holder.pendingRequest = PermissionRequest(Permission.MICROPHONE, false, false, false)
        // An unrelated request code is refused while a request is pending, and it adds nothing to
        // the results.
        assertFalse(listener.handleResult(1, 0, null))
        assertTrue(listener.handleResult(RequestCodes.REQ_CODE_SYSTEM_PERMISSION, 0, bundleOf("granted" to true)))
        // The same system result a second time is refused, because the first one used up the
        // pending request; each request is answered once.
        assertFalse(listener.handleResult(RequestCodes.REQ_CODE_SYSTEM_PERMISSION, 0, bundleOf("granted" to true)))
        // The two CAMERA requests differ only in their last two booleans. Together with the
        // request code they pick the state: the deny-dialog result gives AVAILABLE_TO_REQUEST and
        // the fix-it result gives NOT_AVAILABLE_TO_REQUEST.
        holder.pendingRequest = PermissionRequest(Permission.CAMERA, false, false, true)
        assertTrue(listener.handleResult(RequestCodes.REQ_CODE_AFTER_DENY_DIALOG, 0, null))
        holder.pendingRequest = PermissionRequest(Permission.CAMERA, false, true, false)
        assertTrue(listener.handleResult(RequestCodes.REQ_CODE_FIX_IT_DIALOG, 0, null))

        // There are three entries for three accepted results, and each one reports the dialog as
        // shown.
        assertEquals(listOf("MICROPHONE GRANTED true", "CAMERA AVAILABLE_TO_REQUEST true", "CAMERA NOT_AVAILABLE_TO_REQUEST true"), results)
    }
}
