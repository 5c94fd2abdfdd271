/*
 * Checks, under Robolectric, which of two preference stores the IAB keys end up in after an update
 * pass. The update helper builds a new IabDataVisibilityUpdater over the module's
 * SharedPreferencesDataProvider. It seeds the TCF keys into the store they are expected to leave,
 * and the US privacy string and an unrelated key into the public store. It then starts collection
 * and pumps the main looper until the updater's child jobs finish. The test reads both stores
 * afterwards for each mode.
 */
package app.compliance4

import advertising.AdvertisingIdInfoManager
import android.os.Looper
import app.ads.config.AdvertisingIdMode
import app.buildinfo.AdvertisingIdProvider
import app.buildinfo.AdvertisingIdRetriever
import app.compliance.EvaluatorSelector
import app.compliance.state.PreferenceValue
import app.config.AdConfig
import com.a11.compliance.core.analytics.ComplianceMode
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider
import evaluation.EvaluatorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import persistence.PersistenceDataControllerImpl

@RunWith(RobolectricTestRunner::class)
class IabDataVisibilityUpdaterTest {
    private val context = RuntimeEnvironment.getApplication().baseContext
    // This flavour has no ad services: the retriever's lazy yields null.
    @Suppress("UNCHECKED_CAST")
    private val noRetriever = dagger.Lazy<Any?> { null } as dagger.Lazy<AdvertisingIdRetriever>

    /** Runs an update for [mode] with one IAB TCF key and the US privacy string placed in the other store; returns the module's prefs. */
    private fun update(mode: ComplianceMode): SharedPreferencesDataProvider {
        val prefs = SharedPreferencesDataProvider(context, mode)
        val data = PersistenceDataControllerImpl()
        val ids = AdvertisingIdInfoManager(AdvertisingIdProvider(context, Dispatchers.Unconfined, CoroutineScope(Dispatchers.Unconfined), noRetriever))
        val settings = PreferenceValue(AdConfig("pub", null, null, "en", AdvertisingIdMode.AUTO, false, false, false, null))
        val updater = IabDataVisibilityUpdater(ids, EvaluatorSelector(settings, ids, data, prefs, EvaluatorFactory()), prefs, data)
        // The TCF keys start in the store they should leave: preferences for UNPROTECTED and the
        // public store otherwise. A passing check therefore shows a move, not a key that was
        // already in place.
        val tcfFrom = if (mode == ComplianceMode.UNPROTECTED) prefs.preferences else prefs.publicSharedPreferences()
        // commit writes synchronously, so the keys are on disk before the updater reads them.
        tcfFrom.edit().putString("IABTCF_TCString", "CP1").putInt("IABTCF_gdprApplies", 1).commit()
        prefs.publicSharedPreferences().edit().putString("IABUSPrivacy_String", "1YNN").putString("other", "kept").commit()

        // The work this starts runs as children of the updater's Job, which the loop below waits
        // on.
        updater.collectIfConsented()
        val job = updater.coroutineContext[Job]!!
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper lets posted steps run. The loop ends when no child job remains or
        // after ten seconds, so a hang shows up as a failed assertion instead of a blocked run.
        while (job.children.any() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        assertFalse(job.children.any())
        return prefs
    }

    /** Unprotected mode makes the IAB TCF data public; otherwise it is kept private. The US privacy string is always private. */
    @Test
    fun theIabGroupsMoveBetweenThePublicAndPrivateStores() {
        val open = update(ComplianceMode.UNPROTECTED)
        assertEquals("CP1", open.publicSharedPreferences().getString("IABTCF_TCString", null))
        // The int type of gdprApplies survives the move: 1 is read back, not the default 0.
        assertEquals(1, open.publicSharedPreferences().getInt("IABTCF_gdprApplies", 0))
        assertNull(open.preferences.getString("IABTCF_TCString", null))
        assertEquals("1YNN", open.preferences.getString("IABUSPrivacy_String", null))
        assertNull(open.publicSharedPreferences().getString("IABUSPrivacy_String", null))
        // A key outside the IAB groups stays where it was put.
        assertEquals("kept", open.publicSharedPreferences().getString("other", null))

        // The reverse case: the TCF keys were seeded into the public store and must end in
        // preferences.
        val closed = update(ComplianceMode.PROTECTED)
        assertEquals("CP1", closed.preferences.getString("IABTCF_TCString", null))
        assertNull(closed.publicSharedPreferences().getString("IABTCF_TCString", null))
    }
}
