package app.ads.loader

import callbacks.AdCallback
import android.app.Activity
import banner.BannerHolder
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Waits for initialization, then loads the adjustable banner ad.
 */
internal suspend fun loadAdjustableBanner(navidad: O7AdsNavidad, activity: Activity, adCallback: AdCallback) {
    // No stop rule is checked; loading starts once initialization completes.
    navidad.initComplete.await()
    (navidad.adjustableBanner.get() as BannerHolder)
        .loader
        .load(activity, adCallback)
}
