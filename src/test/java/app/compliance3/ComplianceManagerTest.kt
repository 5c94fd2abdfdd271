package app.compliance3

import app.ads.config.ConsentListener
import di.FelisComponentImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import webview.PreloadWebViewHolder

@RunWith(RobolectricTestRunner::class)
class ComplianceManagerTest {
    /** The component's consent manager hands the compliance controller's signals to each added listener until it is removed. */
    @Test
    fun addedListenersGetTheControllersSignalsUntilRemoved() {
        val app = RuntimeEnvironment.getApplication()
        // The program's start: the compliance listeners it registers read its component.
        org.robolectric.Robolectric.setupContentProvider(com.ixtenix.felis.core.FelisInitProvider::class.java, "com.ixtenix.talkingginger.felisinitprovider")
        val manager = FelisComponentImpl(PreloadWebViewHolder(2), app, app).consentManagerProvider.get() as ComplianceManager
        val controller = manager.compliance
        val events = ArrayList<String>()
        val listener = object : ConsentListener {
            override fun onConsentChanged(list: java.util.ArrayList<*>?) { events.add("changed $list") }
            override fun onConsentError() { events.add("updated") }
            override fun onConsentReady() { events.add("ready") }
        }
        manager.addListener(listener)
        try {
            assertThrows(IllegalStateException::class.java) { manager.addListener(listener) }
            // The controller is the process's one: what an earlier test's compliance start still
            // signals on adding the listener is not this test's.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            events.clear()
            controller.notifyCollectionReady(controller.listeners)
            assertFalse(manager.isConsentRequired())
            controller.onPreferenceSettingsClosed()
            assertTrue(manager.isConsentRequired())
            assertFalse(manager.isConsentFormShown())
            controller.notifyPreferencesChanged(controller.listeners, listOf("ads"))
        } finally {
            manager.removeListener(listener)
        }
        controller.onPreferenceSettingsClosed()
        // Earlier tests' compliance work may still signal before this test's own signals start.
        assertEquals(listOf("ready", "updated", "changed [ads]"), events.subList(events.indexOf("ready").coerceAtLeast(0), events.size))
    }

    /** A settings request while the settings are open is refused, and its caller is released at once. */
    @Test
    fun aRefusedSettingsRequestFinishesAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.Robolectric.setupContentProvider(com.ixtenix.felis.core.FelisInitProvider::class.java, "com.ixtenix.talkingginger.felisinitprovider")
        val controller = (FelisComponentImpl(PreloadWebViewHolder(2), app, app).consentManagerProvider.get() as ComplianceManager).compliance
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get()
        var finished = 0
        controller.settingsOpen = true
        try {
            controller.showPreferenceSettings(activity, "all") { finished++ }
            assertEquals(1, finished)
        } finally {
            controller.settingsOpen = false
        }
    }
}
