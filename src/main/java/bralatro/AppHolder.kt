package bralatro

import app.lifecycle.NavigationTarget

/**
 * The vivo adapters' one navigation target: the interstitial navigates it to the activity that
 * shows the ad, and the interstitial listener closes it when the ad closes.
 */
object AppHolder {
    @JvmField
    val appInfo: NavigationTarget = VivoActivityNavigator()
}
