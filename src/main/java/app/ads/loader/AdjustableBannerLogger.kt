package app.ads.loader

import ad.display.AdDisplayTask
import ads.verify.AsyncTaskQueue
import banner.BannerHolder
import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * Waits for initialization, then posts the adjustable banner container's hide (display task 0) to
 * its task queue.
 */
internal suspend fun logAdjustableBanner(navidad: O7AdsNavidad) {
    navidad.initComplete.await()
    (navidad.adjustableBanner.get() as BannerHolder)
        .adUnit
        .apply {
            adUnits.toString()
            // Display is handed to the container's task queue rather than run in this coroutine.
            (taskExecutor as AsyncTaskQueue).postOnMain(AdDisplayTask(this, 0))
        }.adUnits
        .toString()
}
