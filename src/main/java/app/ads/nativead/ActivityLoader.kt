package app.ads.nativead

import ads.banner2.AdUnitsListener
import android.app.Activity
import app.adsdk.AdSdk
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityLoader(
    private val mainScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val factory: AdSdk?,
    private val activity: Activity,
) : Loader {
    override fun load(onLoad: () -> Unit, onFail: () -> Unit) {
        val callback = AdUnitsListener(onLoad, onFail)
        mainScope.launch(mainDispatcher) {
            AdController(
                activity = activity,
                nativeAdLinkSupplier = factory,
                listener = callback,
            )
        }
    }
}
