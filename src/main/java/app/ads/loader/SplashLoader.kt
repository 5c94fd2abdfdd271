/*
 * Passes a splash request to the navidad's default splash unit, which must be a HotSplashAdUnit or
 * the cast throws.
 */
package app.ads.loader

import callbacks.AdCallback
import ads.splash.HotSplashAdUnit
import android.app.Activity
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Waits for initialization, then loads the splash ad.
 */
internal suspend fun loadSplash(navidad: O7AdsNavidad, activity: Activity, adCallback: AdCallback) {
    // The unit is read only after setup finishes.
    navidad.initComplete.await()
    navidad
        .defaultSplash
        .get().let { it as HotSplashAdUnit }
        .load(activity, adCallback)
}
