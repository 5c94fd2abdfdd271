package app.ads.loader

import callbacks.AdCallback
import ads.type.AdType
import ads.rules.StopAdRule
import android.app.Activity
import ads.mrecholder.MrecHolder
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Waits for initialization, prepares the MREC displayer and displays the ad,
 * or marks it skipped when MREC ads are stopped.
 */
internal suspend fun loadMrec(navidad: O7AdsNavidad, activity: Activity, adCallback: AdCallback) {
    // Suspends until initialization completes, so the displayer is only reached afterwards.
    navidad.initComplete.await()
    (navidad.ttftvMrec.get() as MrecHolder)
        .displayer
        .apply {
            // Prepare runs before the stop check, so it happens even when MREC is skipped.
            prepare(activity)
            if (StopAdRule.instance.isAdTypeStopped(AdType.MREC)) {
                displayBlocked = true
            } else {
                display(activity, adCallback)
            }
        }
}
