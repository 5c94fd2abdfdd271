package preferences

/**
 * The preference collection handler that the compliance controller holds.
 */
interface PreferenceCollectionHandler
