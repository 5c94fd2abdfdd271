package collection

import android.app.Activity
import app.ads.AdapterHolder
import java.lang.ref.WeakReference

/**
 * One preference collection run: the activity it shows in (held weakly), its config and the ad
 * adapters it may use. cancel() stops the run.
 */
interface FileCollectorRequest {
    var activity: WeakReference<Activity>?

    val config: Config

    var adapterHolder: AdapterHolder?

    fun cancel()

    /** The run's settings. */
    interface Config {
        var maxCollectionAttempts: Int
    }
}

/**
 * One preference collection run as the compliance component builds it; cancel() marks it
 * cancelled.
 */
class ComplianceDataCollectorRequest : FileCollectorRequest {
    override var activity: WeakReference<Activity>? = null

    override val config = RequestConfig()

    override var adapterHolder: AdapterHolder? = null

    var isCancelled = false
        private set

    override fun cancel() {
        isCancelled = true
    }

    class RequestConfig : FileCollectorRequest.Config {
        /** Set by the state controller before each run. */
        override var maxCollectionAttempts: Int = 0
    }
}
