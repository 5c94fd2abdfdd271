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
