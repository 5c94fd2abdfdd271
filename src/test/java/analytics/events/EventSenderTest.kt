/*
 * Installs a real component in the global service locator and sends one event. It then attaches a
 * recording dispatcher to the analytics sink and releases the held events. The test checks the
 * group, the event id, the name as param2 and a count of one as param3. The locator is shared
 * global state, so clear resets it after each test.
 */
package analytics.events

import app.analytics.dispatch.AnalyticsDispatcher
import app.analytics2.AnalyticsEvent
import di.FelisComponentImpl
import felis.di.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import webview.PreloadWebViewHolder

@RunWith(RobolectricTestRunner::class)
class EventSenderTest {
    @After
    fun clear() {
        ServiceLocator.component = null
    }

    @Test
    fun sendEventRecordsTheNameWithACountOfOneInTheAnalyticsSink() {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.component = FelisComponentImpl(PreloadWebViewHolder(2), app, app)

        EventSender().sendEvent(EventPayload("level-up"))

        // The sink holds the event until preferences are collected; then it reaches the listener.
        val handed = ArrayList<AnalyticsEvent>()
        val sink = ServiceLocator.getAnalytics()
        sink.listener = object : AnalyticsDispatcher {
            // Dispatchers.Unconfined starts work launched on this scope in the calling thread, so
            // the recording needs no extra waiting.
            override val singleScope = CoroutineScope(Dispatchers.Unconfined)

            override suspend fun onSettingsEvent(event: AnalyticsEvent) {
                handed.add(event)
            }

            override suspend fun onAltSettingsEvent(event: AnalyticsEvent) {
                handed.add(event)
            }
        }
        sink.onPreferencesCollected()

        // A single handed-on event shows that the one send was neither dropped nor duplicated
        // while it waited for the listener.
        assertEquals(1, handed.size)
        assertEquals("video-offers", handed[0].groupId)
        assertEquals("show", handed[0].eventId)
        assertEquals("level-up", handed[0].param2)
        assertEquals(1L, handed[0].param3)
    }
}
