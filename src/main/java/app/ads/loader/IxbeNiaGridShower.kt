/*
 * Waits for Navidad initialization, prepares the displayer held by the game wall grid binder, then
 * displays it, or flags it as blocked when GAME_WALL_GRID is stopped.
 */
package app.ads.loader

import callbacks.AdCallback
import ads.mediation.AdDisplayer
import ads.rules.StopAdRule
import ads.type.AdType
import android.app.Activity
import app.ads.interstitial2.InterstitialConfigBinder
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Shows game wall grid ad.
 */
internal suspend fun showIxbeNiaGrid(
    navidad: O7AdsNavidad,
    activity: Activity,
    callback: AdCallback,
) {
    // Waits for initialization so defaultIxbeNiaGrid is wired before get().
    navidad.initComplete.await()
    val ixbeNiaGrid = navidad.defaultIxbeNiaGrid.get() as InterstitialConfigBinder
    // The displayer comes from the binder's ad property, not from a displayer field as in the
    // other show functions.
    val displayer = ixbeNiaGrid.ad
    val displayerObj = displayer as AdDisplayer
    displayerObj.prepare(activity)

    val shouldBlock = StopAdRule.instance.isAdTypeStopped(AdType.GAME_WALL_GRID)
    if (shouldBlock) {
        displayerObj.displayBlocked = true
    } else {
        displayerObj.display(activity, callback)
    }
}
