/*
 * Runs vivo SDK initialization for a banner adapter: the app id from the adapter's placement data
 * goes into an init action on the main thread, which reports through callback.
 */
package bralatro

import android.app.Activity
import callbacks.ResultCallback
import com.ixtenix.inventory.navidad.adapters.vivo.VivoBannerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VivoSplashInitTask(
    private val activity: Activity,
    private val adapter: VivoBannerAdapter,
    private val callback: ResultCallback?
) {
    suspend fun run() {
        val placement = adapter.placementData
        val appId = placement.appId
        withContext(Dispatchers.Main, initAction(AdInitAction(callback, appId, activity, null)))
    }
}
