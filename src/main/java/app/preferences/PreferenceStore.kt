package app.preferences

/**
 * Flags kept in the app's preferences, by key.
 */
interface PreferenceStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun remove(key: String)
}
