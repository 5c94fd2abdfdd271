/*
 * Waits for Navidad initialization, prepares the default interstitial displayer with the activity,
 * then displays it or, when INTERSTITIAL is stopped, only flags it as blocked, so the callback is
 * never passed on that path.
 */
package app.ads.loader

import callbacks.AdCallback
import ads.interstitial.InterstitialAdUnit
import ads.mediation.AdDisplayer
import ads.rules.StopAdRule
import ads.type.AdType
import android.app.Activity
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Shows interstitial ad.
 */
internal suspend fun showInterstitial(
    navidad: O7AdsNavidad,
    activity: Activity,
    callback: AdCallback,
) {
    navidad.initComplete.await()
    // The cast throws ClassCastException if the provider yields another unit type.
    val interstitial = navidad.defaultInterstitial.get() as InterstitialAdUnit
    val displayer = interstitial.displayer
    val displayerObj = displayer as AdDisplayer
    displayerObj.prepare(activity)

    val shouldBlock = StopAdRule.instance.isAdTypeStopped(AdType.INTERSTITIAL)
    if (shouldBlock) {
        displayerObj.displayBlocked = true
    } else {
        displayerObj.display(activity, callback)
    }
}
