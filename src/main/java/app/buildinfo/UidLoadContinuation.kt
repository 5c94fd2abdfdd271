package app.buildinfo

import android.content.SharedPreferences
import di.AppConfigHolder
import di.FelisComponentImpl
import app.uid.PreferencesUidProvider
import app.uid.UidFetcher
import app.di.DoubleCheck

internal suspend fun loadUid(): String {
	val component = AppConfigHolder.component as FelisComponentImpl
	val prefs = DoubleCheck.lazy(component.preferencesProvider)
	PreferencesUidProvider(prefs)
	// A stored uid is returned directly; the fetcher runs only when none is saved.
	val storedUid = (prefs.get() as SharedPreferences).getString("PreferencesUidProvider.uid", null)
    if (storedUid != null) return storedUid
    return UidFetcher(component.context, component.analyticsProvider.get(), component.dispatcherProvider.get()).fetch()
}
