/*
 * Waits for Navidad initialization, prepares the default auto news displayer, then displays it
 * with the callback or, if AUTO_NEWS is stopped, just flags it as blocked.
 */
package app.ads.loader

import callbacks.AdCallback
import ads.mediation.AdDisplayer
import ads.rules.StopAdRule
import ads.type.AdType
import android.app.Activity
import app.continuation.AutoNewsAdUnit
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Shows auto news ad.
 */
internal suspend fun showAutoNews(
    navidad: O7AdsNavidad,
    activity: Activity,
    callback: AdCallback,
) {
    navidad.initComplete.await()
    val autoNews = navidad.defaultAutoNews.get() as AutoNewsAdUnit
    val displayer = autoNews.displayer
    val displayerObj = displayer as AdDisplayer
    // Prepare runs before the stop check, so it happens even when display is blocked.
    displayerObj.prepare(activity)

    val shouldBlock = StopAdRule.instance.isAdTypeStopped(AdType.AUTO_NEWS)
    if (shouldBlock) {
        displayerObj.displayBlocked = true
    } else {
        displayerObj.display(activity, callback)
    }
}
