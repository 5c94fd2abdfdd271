package preferences

/**
 * Told when a preference collection has finished.
 */
interface PreferenceCollectorListener {
    fun onPreferencesCollected()
}
