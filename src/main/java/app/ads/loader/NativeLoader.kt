package app.ads.loader

import callbacks.AdCallback
import ads.type.AdType
import ads.rules.StopAdRule
import android.app.Activity
import app.placement.PlacementState
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Waits for initialization and displays the native ad,
 * or marks it skipped when native ads are stopped.
 */
internal suspend fun loadNative(navidad: O7AdsNavidad, activity: Activity, adCallback: AdCallback) {
    // Suspends until initialization completes before the displayer is read.
    navidad.initComplete.await()
    (navidad.defaultNative.get() as PlacementState)
        .config
        .apply {
            // Unlike MREC and rewarded, nothing is prepared here before the stop check.
            if (StopAdRule.instance.isAdTypeStopped(AdType.NATIVE)) {
                displayBlocked = true
            } else {
                display(activity, adCallback)
            }
        }
}
