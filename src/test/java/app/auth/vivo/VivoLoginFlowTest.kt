/*
 * Runs the whole login flow under Robolectric with a real component in the service locator and a
 * recording listener on its analytics sink. It checks that the plugin ends up initialized and
 * authenticated, and that its auth listener received the signed-in info. It also checks that
 * exactly one analytics event was handed on. The flow runs on a background dispatcher while the
 * test thread keeps idling the main looper, so work the flow posts to the main thread gets to run.
 */
package app.auth.vivo

import android.app.Activity
import android.os.Looper
import app.analytics.AnalyticsEventSink
import app.analytics.dispatch.AnalyticsDispatcher
import app.analytics2.AnalyticsEvent
import auth.AuthCallback
import auth.AuthenticationException
import auth.AuthenticationInfo
import di.FelisComponentImpl
import felis.di.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import webview.PreloadWebViewHolder

@RunWith(RobolectricTestRunner::class)
class VivoLoginFlowTest {
    @After
    fun clear() {
        ServiceLocator.component = null
    }

    @Test
    fun signsInTheLocalAccountAndTellsTheListeners() {
        val app = RuntimeEnvironment.getApplication()
        val component = FelisComponentImpl(PreloadWebViewHolder(2), app, app)
        // The component's analytics logger is its analytics sink; this listener records what it
        // hands on.
        val logged = ArrayList<String>()
        val sink = component.getAnalyticsLogger() as AnalyticsEventSink
        sink.listener = object : AnalyticsDispatcher {
            override val singleScope = CoroutineScope(Dispatchers.Unconfined)

            override suspend fun onSettingsEvent(event: AnalyticsEvent) {
                logged.add(event.toString())
            }

            override suspend fun onAltSettingsEvent(event: AnalyticsEvent) {
                logged.add(event.toString())
            }
        }
        // The sink is released before the flow starts, so events logged during login reach the
        // recording listener within the test.
        sink.onPreferencesCollected()
        // The component is installed only once its sink is prepared; clear removes it so later
        // tests start without one.
        ServiceLocator.component = component
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val plugin = VivoLoginPlugin()
        plugin.load(app)
        var signedIn: AuthenticationInfo? = null
        plugin.addListener(object : AuthCallback {
            override fun onSuccess(info: AuthenticationInfo) {
                signedIn = info
            }

            override fun onError(e: AuthenticationException) {}
        })

        // The flow is kept off the test thread because the loop below has to keep idling the main
        // looper while the flow waits.
        val run = GlobalScope.launch(Dispatchers.Default) { VivoLoginFlow(plugin, activity).run() }
        val end = System.currentTimeMillis() + 5000
        // The loop polls for at most five seconds. Each pass runs the pending main-looper tasks,
        // then sleeps 10 ms to let the background flow move on.
        while (!run.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(run.isCompleted)
        assertTrue(plugin.vivoInitialized)
        assertTrue(plugin.authenticated)
        // The plugin's authenticationType is expected to equal the id delivered to the auth
        // listener.
        assertEquals(signedIn!!.id, plugin.authenticationType)
        assertEquals(1, logged.size)
    }
}
