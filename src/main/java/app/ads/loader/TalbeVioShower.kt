/*
 * Prepares the default manual news displayer once initialization is done, then displays it with
 * the callback unless MANUAL_NEWS is stopped, in which case it only sets displayBlocked.
 */
package app.ads.loader

import callbacks.AdCallback
import ads.mediation.AdDisplayer
import ads.rules.StopAdRule
import ads.type.AdType
import android.app.Activity
import app.continuation.TalbeVioAdUnit
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Shows manual news ad.
 */
internal suspend fun showTalbeVio(
    navidad: O7AdsNavidad,
    activity: Activity,
    callback: AdCallback,
) {
    // Waits for initialization so defaultTalbeVio is wired before get().
    navidad.initComplete.await()
    val talbeVio = navidad.defaultTalbeVio.get() as TalbeVioAdUnit
    val displayer = talbeVio.displayer
    val displayerObj = displayer as AdDisplayer
    displayerObj.prepare(activity)

    // Blocking is keyed to MANUAL_NEWS, and the prepare call above has already run either way.
    val shouldBlock = StopAdRule.instance.isAdTypeStopped(AdType.MANUAL_NEWS)
    if (shouldBlock) {
        displayerObj.displayBlocked = true
    } else {
        displayerObj.display(activity, callback)
    }
}
