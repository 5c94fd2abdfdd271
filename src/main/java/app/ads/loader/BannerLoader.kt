/*
 * Routes a banner request to the loader of the navidad's default banner holder, which must be a
 * BannerHolder.
 */
package app.ads.loader

import callbacks.AdCallback
import android.app.Activity
import banner.BannerHolder
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Waits for initialization, then loads the banner ad.
 */
internal suspend fun loadBanner(navidad: O7AdsNavidad, activity: Activity, adCallback: AdCallback) {
    // The holder is read only after this resumes.
    navidad.initComplete.await()
    (navidad.defaultBanner.get() as BannerHolder)
        .loader
        .load(activity, adCallback)
}
