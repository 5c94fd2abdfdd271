/*
 * Waits for Navidad initialization, then displays the default dream bubble with the callback
 * unless DREAM_BUBBLE is stopped, in which case the displayer is only flagged as blocked.
 */
package app.ads.loader

import callbacks.AdCallback
import dreambubble.DreamBubbleAdUnit
import ads.mediation.AdDisplayer
import ads.rules.StopAdRule
import ads.type.AdType
import android.app.Activity
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Shows dream bubble ad.
 */
internal suspend fun showDreamBubble(
    navidad: O7AdsNavidad,
    activity: Activity,
    callback: AdCallback,
) {
    navidad.initComplete.await()
    val dreamBubble = navidad.defaultDreamBubble.get() as DreamBubbleAdUnit
    val displayer = dreamBubble.displayer

    val shouldBlock = StopAdRule.instance.isAdTypeStopped(AdType.DREAM_BUBBLE)
    if (shouldBlock) {
        (displayer as AdDisplayer).displayBlocked = true
    } else {
        // Display is called directly on the displayer, with no prepare call before it.
        displayer.display(activity, callback)
    }
}
