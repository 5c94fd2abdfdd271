package app.ads.loader

import callbacks.AdCallback
import ads.type.AdType
import ads.rules.StopAdRule
import android.app.Activity
import app.rewarded.RewardedHolder
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Waits for initialization, prepares the rewarded ad and displays it,
 * or marks it skipped when rewarded ads are stopped.
 */
internal suspend fun loadRewarded(navidad: O7AdsNavidad, activity: Activity, adCallback: AdCallback) {
    // Suspends until initialization completes before the ad is read.
    navidad.initComplete.await()
    (navidad.defaultRewarded.get() as RewardedHolder)
        .ad
        .apply {
            // Prepare runs before the stop check, so it happens even when rewarded is skipped.
            prepare(activity)
            if (StopAdRule.instance.isAdTypeStopped(AdType.REWARDED)) {
                displayBlocked = true
            } else {
                display(activity, adCallback)
            }
        }
}
