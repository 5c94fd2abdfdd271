package ads.mediation

import ads.AdLoader
import ads.verify.AdLoadStatus
import android.app.Activity
import app.adcache.AdStorageController
import app.ads.loader.AppServices
import app.processor.AdProcessor
import app.request.AdRequestContext

/**
 * Base of the ad selectors: one selection run over the given processors for one load, with the
 * selector's priority and the services and storage of the run in progress.
 */
abstract class AdSelectorBase(val priority: Int) {
    /** The services of the run in progress, set as the run starts. */
    var appServices: AppServices? = null

    /** The storage of the run in progress, set as the run starts. */
    var storageOverride: AdStorageController? = null

    /** The selector's settings; its label names the selector in the events and notifications of a run. */
    abstract fun settings(): SelectorSettings

    abstract fun selectAd(
        activity: Activity, requestContext: AdRequestContext?, adUnits: ArrayList<Any>?, configs: List<Any>?,
        processors: ArrayList<AdProcessor>?, storage: AdStorageController, services: AppServices,
        loader: AdLoader
    ): AdLoadStatus
}
