/*
 * Runs InstalledPackageNames over a stub provider and checks that it returns the package names in
 * the provider's order. A repeated name is kept, not sorted away or removed.
 */
package ads.verify

import android.content.pm.ApplicationInfo
import app.buildinfo.InstalledAppsProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstalledPackageNamesTest {
    private fun app(name: String) = ApplicationInfo().apply { packageName = name }

    @Test
    fun namesKeepTheProvidersOrderAndDuplicates() {
        val provider = InstalledAppsProvider { listOf(app("b.two"), app("a.one"), app("b.two")) }

        val names = runBlocking { InstalledPackageNames(provider)() }

        assertEquals(listOf("b.two", "a.one", "b.two"), names)
    }
}
