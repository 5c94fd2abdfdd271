/*
 * Returns the app's uid: reads it from the component's preferences, or fetches one with UidFetcher
 * and stores it, then writes it to a uid file in the files directory if none exists yet.
 */
package app.buildinfo

import android.content.SharedPreferences
import com.ixtenix.felis.core.info.uid.share.LocalUidFileProvider
import di.AppConfigHolder
import di.FelisComponentImpl
import app.uid.PreferencesUidProvider
import app.uid.UidFetcher
import app.di.DoubleCheck
import java.io.File

internal suspend fun loadUid(): String {
	val component = AppConfigHolder.component as FelisComponentImpl
	val prefs = DoubleCheck.lazy(component.preferencesProvider)
	PreferencesUidProvider(prefs)
	val storedUid = (prefs.get() as SharedPreferences).getString("PreferencesUidProvider.uid", null)
    val uid = storedUid ?: UidFetcher(component.context, component.analyticsProvider.get(), component.dispatcherProvider.get()).fetch()
    if (storedUid == null) {
        (prefs.get() as SharedPreferences).edit().putString("PreferencesUidProvider.uid", uid).apply()
    }
    // The file is what LocalUidFileProviderActivity gives the maker's other apps.
    val file = File(component.context.filesDir, LocalUidFileProvider.UID_FILE_NAME)
    // An existing file is left untouched, so it may hold a different uid than the preferences.
    if (!file.exists()) {
        file.writeText(uid)
    }
    return uid
}
