/*
 * Launches a coroutine on the task queue's scope that passes waitFor a StatusFactory supplier and
 * a ShowCaseCallback consumer built for the given provider.
 */
package app.ads.events

import ads.verify.AsyncTaskQueue
import ads.verify.waitFor
import ads.type.AdType
import app.ads.loader.AppServices
import app.adprovider.AdProvider
import app.adprovider.StatusFactory
import kotlinx.coroutines.launch
import ui.showcase.ShowCaseCallback

object AdLoader {
    val supportedFormats = listOf(AdType.BANNER, AdType.MREC, AdType.NATIVE)

    fun loadAd(appServices: AppServices, adAdapter: AdProvider) {
        // Throws ClassCastException unless taskQueue is an AsyncTaskQueue.
        val scope = (appServices.taskQueue as AsyncTaskQueue).scope
        scope.launch {
            waitFor(supplier = StatusFactory(adAdapter, 1), consumer = ShowCaseCallback(2, adAdapter, appServices)::invoke)
        }
    }
}
