package app.vast

/**
 * The VAST screen's controller, which ProviderFactory kind 2 reads [playbackState] from. No file
 * shows what the state holds or where it comes from, so it stays null.
 */
class VastController {
    val playbackState: Any? = null
}
