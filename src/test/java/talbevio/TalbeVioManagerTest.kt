/*
 * Checks TalbeVioManager.setLastShownPosition. It stores the position both on the NewsContext and
 * in the app preferences under key. It skips the preference write when the context already holds
 * that position, and it rejects -1 with IllegalStateException.
 */
package talbevio

import app.dispatch3.MultiTypeHandler
import app.news.PromoState
import app.prefs.PreferencesHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AsyncPreferences

/** The manual news remembers the last shown creative's position in the app's preferences. */
@RunWith(RobolectricTestRunner::class)
class TalbeVioManagerTest {
    private val key = "TalbeVioManager.Context.LastNextShownCreative.Position"

    /** Waits until the preferences' background writer has written what was applied before. */
    private fun flushPrefs() = runBlocking(AsyncPreferences.scope.value) {}

    @Test
    fun theLastShownPositionIsStoredOnlyWhenItChanges() {
        val app = RuntimeEnvironment.getApplication()
        val manager = TalbeVioManager().apply {
            context = app
            settings = NewsDataParser()
            callback = TalbeVioType()
            placement = PromoState()
        }
        manager.start(MultiTypeHandler(null, 1))
        val news = NewsContext(null, null)

        manager.setLastShownPosition(news, 3)
        // Preference writes are applied in the background, so each check waits for the writer
        // first; without that wait the read could still see the old value.
        flushPrefs()
        val prefs = PreferencesHelper.getPreferences(app)
        assertEquals(3, prefs.getInt(key, -1))
        assertEquals(3, news.lastShownPosition)

        // The same position again writes nothing.
        prefs.edit().putInt(key, 7).commit()
        // The stored value was changed to 7 behind the manager's back, so a write from this
        // repeated call would turn it back into 3.
        manager.setLastShownPosition(news, 3)
        flushPrefs()
        assertEquals(7, prefs.getInt(key, -1))

        assertThrows(IllegalStateException::class.java) { manager.setLastShownPosition(news, -1) }
    }
}
