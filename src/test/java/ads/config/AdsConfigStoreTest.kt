/*
 * Checks that PersistenceServiceImpl saves a config through an AdsConfigStore bound to the
 * Robolectric application, and loads it back. The test expects the saved and loaded config to
 * carry version 7.3.5, whatever version the input JSON held. The save also writes adsConfig.json
 * in the app's files directory. The second test deletes that file first, so there is nothing to
 * load. It then shows that saving unparsable text returns the config saved just before, not null.
 */
package ads.config

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsConfigStoreTest {
    /**
     * Each call makes a new store, so the first test's load reads back what the save wrote to disk
     * and not state held by the store that saved it.
     */
    private fun store() = AdsConfigStore().apply { context = RuntimeEnvironment.getApplication() }

    @Test
    fun aSavedConfigIsStampedWithTheSdkVersionAndLoadsBack() = runBlocking {
        val saved = PersistenceServiceImpl.save(store(), """{"version":"1.0"}""".byteInputStream())

        assertEquals("7.3.5", saved!!.version)
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "adsConfig.json").exists())
        assertEquals("7.3.5", PersistenceServiceImpl.load(store())!!.version)
    }

    @Test
    fun withNoSavedFileNothingLoadsAndABrokenStreamKeepsTheConfig() = runBlocking {
        File(RuntimeEnvironment.getApplication().filesDir, "adsConfig.json").delete()
        val store = store()
        assertNull(PersistenceServiceImpl.load(store))

        PersistenceServiceImpl.save(store, """{"version":"1.0"}""".byteInputStream())
        // The same store as the save above; "not json" cannot be parsed, and the test expects the
        // earlier 7.3.5 config back.
        val kept = PersistenceServiceImpl.save(store, "not json".byteInputStream())

        assertEquals("7.3.5", kept!!.version)
    }
}
