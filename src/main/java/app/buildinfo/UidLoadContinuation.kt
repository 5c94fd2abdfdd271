package app.buildinfo

import app.core.AppComponent
import di.AppConfigHolder
import app.uid.PreferencesUidProvider
import app.uid.UidFetcher
import app.di.DoubleCheck

internal suspend fun loadUid(): String {
	val component = AppConfigHolder.component as AppComponent
	val prefs = DoubleCheck.lazy(component.prefs)
	PreferencesUidProvider(prefs)
	// A stored uid is returned directly; the fetcher runs only when none is saved.
	val storedUid = prefs.get().getString("PreferencesUidProvider.uid", null)
    if (storedUid != null) return storedUid
    return UidFetcher(component.context, component.analytics.get(), component.dispatcher.get()).fetch()
}
