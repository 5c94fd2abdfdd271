/*
 * Waits for Navidad initialization, then hands the activity and callback to the hot splash unit's
 * show, with no stop-rule check here.
 */
package app.ads.loader

import callbacks.AdCallback
import ads.splash.HotSplashAdUnit
import android.app.Activity
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Shows hot splash ad.
 */
internal suspend fun showHotSplash(
    navidad: O7AdsNavidad,
    activity: Activity,
    callback: AdCallback,
) {
    navidad.initComplete.await()
    val hotSplash = navidad.hotSplash.get() as HotSplashAdUnit
    hotSplash.show(activity, callback)
}
