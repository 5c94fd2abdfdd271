/*
 * Checks that building a LifecyclePoller adds one observer to the lifecycle registry held by the
 * component's application state. The component is installed in the ServiceLocator before the
 * poller is built, and it is cleared after each test so it does not carry over to other tests.
 */
package app.poll

import androidx.lifecycle.LifecycleRegistry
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
class LifecyclePollerTest {
    @After
    fun clear() {
        ServiceLocator.component = null
    }

    @Test
    fun buildingThePollerRegistersItOnTheSessionStoresLifecycle() {
        val app = RuntimeEnvironment.getApplication()
        val component = FelisComponentImpl(PreloadWebViewHolder(2), app, app)
        ServiceLocator.component = component
        val lifecycle = (component.applicationState as app.lifecycle.AppLifecycleHolder).lifecycle as LifecycleRegistry
        // The count taken beforehand isolates the single observer the poller adds.
        val before = lifecycle.observerCount

        LifecyclePoller(CoroutineScope(Dispatchers.Unconfined))

        assertEquals(before + 1, lifecycle.observerCount)
    }
}
