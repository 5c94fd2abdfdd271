package app.ads.loader

import ad.display.AdDisplayTask
import banner.BannerHolder
import ads.verify.AsyncTaskQueue
import com.ixtenix.inventory.navidad.O7AdsNavidad
import java.util.Objects

/**
 * Posts a fetch of the default banner once Navidad has finished initializing.
 */
internal suspend fun preloadDefaultBanner(navidad: O7AdsNavidad) {
    // Suspends until initializeNavidad completes initComplete, so defaultBanner is already
    // assigned before get() below.
    navidad.initComplete.await()
    // Throws ClassCastException if the provider returns another holder type.
    val banner = (navidad.defaultBanner.get() as BannerHolder).adUnit
    val adUnits = banner.adUnits
    Objects.toString(adUnits)
    val task = AdDisplayTask(banner, 0)
    (banner.taskExecutor as AsyncTaskQueue).postOnMain(task)
    Objects.toString(adUnits)
}
