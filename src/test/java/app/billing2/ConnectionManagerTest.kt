/*
 * Builds a ConnectionManager through StoreSessionFactory from a Robolectric FelisComponentImpl and
 * gives it an environment connection. It runs withConnection calls on the manager's own scope and
 * advances them by idling the main looper. Sign-in is simulated through VivoLoginPlugin, and
 * sign-out by running BillingErrorCoroutine with a BillingException on the scope. Calls made
 * before sign-in stay suspended and all resume once the player authenticates. A call made after a
 * failure waits for the next attempt.
 */
package app.billing2

import android.os.Looper
import app.ads.AdapterHolder
import app.auth.vivo.VivoLoginPlugin
import app.inject.ModuleProvider
import di.FelisComponentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import webview.PreloadWebViewHolder

/** The store connection: calls wait for the player's sign-in, share one attempt, and fail on sign-out. */
@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val component = FelisComponentImpl(PreloadWebViewHolder(2), app, app)

    /**
     * Each call builds a new manager, so the already signed-in case below checks a fresh instance
     * rather than reusing the first one.
     */
    private fun manager() = (StoreSessionFactory(ModuleProvider(component, 0), ModuleProvider(component, 7)).get() as ConnectionManager)
        .apply { connectionProvider = AdapterHolder(EnvironmentConnection().apply { environmentConnection = Any() }, 0) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun callsWaitForTheSignInThenRunAndLaterCallsGoStraightOn() {
        val player = VivoLoginPlugin()
        val manager = manager()
        val ran = ArrayList<String>()
        manager.scope.launch { manager.withConnection { ran.add("first") } }
        manager.scope.launch { manager.withConnection { ran.add("second") } }
        idle()
        assertEquals(emptyList<String>(), ran)

        player.authenticationType = "player-1"
        player.setAuthenticated(true)
        idle()
        // The list is sorted because both queued calls resume from the same attempt and the test
        // does not fix which runs first.
        assertEquals(listOf("first", "second"), ran.sorted())
        manager.scope.launch { manager.withConnection { ran.add("third") } }
        idle()
        assertEquals("third", ran.last())

        // A player already signed in connects a new manager at once.
        val signedIn = manager()
        val call = signedIn.scope.async { signedIn.withConnection { "bought" } }
        idle()
        // getCompleted throws if the deferred is still running, so this also proves the call ended
        // within one idle pass.
        assertEquals("bought", call.getCompleted())
    }

    @Test
    fun aSignOutFailsTheWaitingCallAndTheNextOneWaitsAgain() {
        // The plugin is created but never authenticated, so the first call below stays waiting.
        VivoLoginPlugin()
        val manager = manager()
        val call = manager.scope.async { manager.withConnection { "bought" } }
        idle()
        manager.scope.launch(block = BillingErrorCoroutine(BillingException("User signed out"), manager, null)
            as suspend CoroutineScope.() -> Unit)
        idle()
        // The waiting call fails with the same exception message, and the manager is left
        // unconnected.
        assertEquals("User signed out", call.getCompletionExceptionOrNull()!!.message)
        assertFalse(manager.connected)

        val next = manager.scope.async { manager.withConnection { "bought" } }
        idle()
        // After the failure, the next call does not reuse the ended attempt; it waits again.
        assertFalse(next.isCompleted)
        manager.disconnect() // the sign-in's end, as ActionHandler reports it
        idle()
        // Only completion is checked here, not whether the call succeeded or failed.
        assertTrue(next.isCompleted)
    }
}
