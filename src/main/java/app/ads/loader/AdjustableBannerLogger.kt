package app.ads.loader

import ad.display.AdDisplayTask
import banner.BannerHolder
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Waits for initialization, then posts a display task for the adjustable banner
 * container to its task queue.
 */
internal suspend fun logAdjustableBanner(navidad: O7AdsNavidad) {
    navidad.initComplete.await()
    (navidad.adjustableBanner.get() as BannerHolder)
        .adUnit
        .apply {
            adUnits.toString()
            // Display is handed to the container's task queue rather than run in this coroutine.
            AdDisplayTask(this).postOnMain(taskQueue)
        }.adUnits
        .toString()
}
