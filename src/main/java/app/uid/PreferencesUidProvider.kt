package app.uid

import dagger.Lazy

/**
 * The user id as the SDK's preferences keep it, under "PreferencesUidProvider.uid"; the
 * preferences (a SharedPreferences, as the caller's lazy gives it) are opened on first use.
 */
class PreferencesUidProvider(val preferences: Lazy<*>)
