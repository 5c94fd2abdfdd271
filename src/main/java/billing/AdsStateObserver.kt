package billing

/**
 * Told whether ads should be shown, which changes when the player becomes a paying user.
 */
interface AdsStateObserver {
    fun onAdsStateChanged(shouldAdsBeVisible: Boolean)
}
