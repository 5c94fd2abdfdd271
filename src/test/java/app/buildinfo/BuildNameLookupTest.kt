/*
 * Fake packages are installed into Robolectric's package manager, and BuildNameLookup then reads
 * them through a ContextHolder built with no package filters and an Unconfined dispatcher.
 */
package app.buildinfo

import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import app.ads.config.ConsentManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Which store build an installed app is: its STORE_BUILD meta-data, a legacy build activity, or gplay. */
@RunWith(RobolectricTestRunner::class)
class BuildNameLookupTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every call on this proxy throws, so a test fails if the lookup or the install check touches
     * consent at all.
     */
    private val consent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConsentManager::class.java)) { _, _, _ ->
        throw AssertionError("consent is not asked")
    } as ConsentManager
    private val holder = ContextHolder(context, consent, emptyList(), Dispatchers.Unconfined)

    /**
     * A null storeBuild leaves metaData unset, and any other value, empty included, is stored
     * under the STORE_BUILD key. Each activity name becomes an ActivityInfo tied to the same
     * application.
     */
    private fun install(name: String, storeBuild: String?, vararg activities: String) {
        val app = ApplicationInfo().apply {
            packageName = name
            if (storeBuild != null) metaData = Bundle().apply { putString("com.ixtenix.felis.core.STORE_BUILD", storeBuild) }
        }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = app
            this.activities = activities.map { ActivityInfo().apply { this.name = it; packageName = name; applicationInfo = app } }.toTypedArray()
        })
    }

    @Test
    fun metadataComesBeforeTheLegacyActivityAndGplayIsTheFallback() = runBlocking {
        // This package has both a meta-data value and the legacy amazon activity, so the lookup
        // must prefer the meta-data.
        install("com.example.meta", "huawei", "com.ixtenix.identify.build.amazon")
        // An empty value counts as none.
        install("com.example.legacy", "", "com.example.Main", "com.ixtenix.identify.build.amazon")
        // Neither source is present here, so the lookup falls back to gplay.
        install("com.example.plain", null, "com.example.Main")

        assertEquals("huawei", BuildNameLookup(holder, "com.example.meta").lookup())
        assertEquals("amazon", BuildNameLookup(holder, "com.example.legacy").lookup())
        assertEquals("gplay", BuildNameLookup(holder, "com.example.plain").lookup())
    }

    @Test
    fun onlyAPackageThatCanBeLookedUpCountsAsInstalled() = runBlocking {
        // A package with no activities still counts as installed, and a name never installed does
        // not.
        install("com.example.plain", null)
        assertTrue(holder.isPackageInstalled("com.example.plain"))
        assertFalse(holder.isPackageInstalled("com.example.absent"))
    }
}
