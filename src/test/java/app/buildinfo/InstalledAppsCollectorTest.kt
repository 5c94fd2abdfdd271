/*
 * Six launcher entries are registered for the intent the holder builds, and InstalledAppsCollector
 * is run with its third argument off and then on to compare the package names it returns. The
 * holder's only filter is "org.example", and its consent manager throws on any call.
 */
package app.buildinfo

import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import app.ads.config.ConsentManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The installed launcher apps reported: those under the caller's filters, plus system apps on request. */
@RunWith(RobolectricTestRunner::class)
class InstalledAppsCollectorTest {
    @Test
    fun keepsLauncherAppsUnderTheFiltersAndAddsSystemAppsOnlyWhenAsked() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val consent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConsentManager::class.java)) { _, _, _ ->
            throw AssertionError("consent is not asked")
        } as ConsentManager
        val holder = ContextHolder(context, consent, listOf("org.example"), Dispatchers.Unconfined)
        val pm = shadowOf(context.packageManager)
        // Two names fall under the filter, one merely starts with its text, and the other three
        // lie outside it.
        for (name in listOf("org.example", "org.example.game", "org.examplegame", "com.android.chrome", "com.google.android.gm", "com.tencent.mm")) {
            // The entries are keyed on the intent from createIntentFilter, so a query with that
            // same intent returns all six.
            pm.addResolveInfoForIntent(holder.createIntentFilter(), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    packageName = name
                    this.name = "$name.Launcher"
                    applicationInfo = ApplicationInfo().apply { packageName = name }
                }
            })
        }

        // A filter matches itself and the packages under it, not a longer name; this build is not
        // tencent, so tencent apps are not added.
        assertEquals(listOf("org.example", "org.example.game"),
            InstalledAppsCollector(false, holder, false).collect().map { it.packageName })
        // Turning the third argument on appends chrome and gmail after the filtered apps, while
        // org.examplegame and the tencent app stay out.
        assertEquals(listOf("org.example", "org.example.game", "com.android.chrome", "com.google.android.gm"),
            InstalledAppsCollector(false, holder, true).collect().map { it.packageName })
    }
}
