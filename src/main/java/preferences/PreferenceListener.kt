package preferences

/**
 * Told when the preference settings screen has closed.
 */
interface PreferenceListener {
    fun onPreferenceSettingsClosed()
}
