/*
 * Adapts an AdSdk and an Activity to the NativeAd interface. load wraps the two callbacks in one
 * AdUnitsListener and hands it to NativeLoadAction, which it starts on the given scope and
 * dispatcher, so load itself returns without waiting for the result.
 */
package app.ads.nativead

import ads.banner2.AdUnitsListener
import android.app.Activity
import adsdk.AdSdk
import com.ixtenix.felis.ads.nat.NativeAd
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityLoader(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val factory: AdSdk?,
    @JvmField val activity: Activity,
) : NativeAd {
    /** The SDK that shows the loader's native ad; Main.closeNativeAd closes the ad through it. */
    val currentAd: AdSdk?
        get() = factory

    override fun load(onLoad: () -> Unit, onFail: () -> Unit) {
        val callback = AdUnitsListener(0, onLoad, onFail)
        scope.launch(dispatcher, block = NativeLoadAction(this, callback, null) as suspend CoroutineScope.() -> Unit)
    }
}
