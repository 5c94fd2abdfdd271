package app.remoteconfig

import android.content.SharedPreferences
import app.fetch.ConfigFetcher
import dagger.Lazy

/**
 * The remote config's server side: the [fetcher] that asks the server, the pending refresh
 * queue in [preferences], and [storageCache], where the last config's JSON is kept.
 */
class ConfigApi(
    val fetcher: ConfigFetcher,
    val preferences: AdController,
    val environmentInfo: Lazy<*>,
    val prefs: Lazy<*>,
) {
    val storageCache = StorageCache()

    /** Text values kept in the pending refresh queue's preferences. */
    inner class StorageCache {
        private val store: SharedPreferences
            get() = preferences.getPreferences()

        fun get(key: String): String? = store.getString(key, null)

        /** With [now], the value is on disk when this returns; else it is written later. */
        fun put(key: String, value: String, now: Boolean) {
            val editor = store.edit().putString(key, value)
            if (now) editor.commit() else editor.apply()
        }
    }
}
