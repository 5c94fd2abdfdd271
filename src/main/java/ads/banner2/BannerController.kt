/*
 * Base for banner controllers. It keeps the container in a weak reference, measures a view's
 * on-screen bounds, exposes layout changes as a flow, and moves show and hide onto the main
 * dispatcher. show delegates to showBanner with this controller, and hide calls the subclass's
 * stopBanners, so starting and stopping are left to subclasses.
 */
package ads.banner2

import adsdk.AdSdk
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.buildinfo.EnvironmentInfo
import app.http.MultiPurposeHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

abstract class BannerController(
    private val scope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val bannerListener: AdSdk?,
    private val environmentInfo: EnvironmentInfo
) : BannerAd {

    /**
     * Because the reference is weak, the controller does not keep the view alive; container reads
     * null once the view is collected or before the reference is set.
     */
    var containerRef: WeakReference<*>? = null

    val container: ViewGroup?
        get() = containerRef?.get() as ViewGroup?

    // A view that reports no width yet is given the width known from the device info.
    internal fun getBoundingBox(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The location is in screen coordinates. For example, a 300×50 view at (10, 200) gives
        // Rect(10, 200, 310, 250). With width 0 and a screen width of 1080, right becomes 1090.
        val left = location[0]
        val top = location[1]
        val width = view.width
        val right = (if (width == 0) environmentInfo.getDeviceInfo().getScreenSize().width else width) + left
        val bottom = view.height + top
        return Rect(left, top, right, bottom)
    }

    /**
     * Each collector registers its own listener, and awaitClose removes it when collection stops,
     * so no listener stays attached to the view.
     */
    internal fun layoutChangesFlow(view: View): Flow<Any> = callbackFlow {
        val listener = BannerLayoutListener(this@BannerController, this@callbackFlow)
        view.addOnLayoutChangeListener(listener)
        awaitClose { view.removeOnLayoutChangeListener(listener) }
    }

    override fun show(
        container: ViewGroup,
        sizeUpdate: (Rect) -> Unit,
        onClick: () -> Unit
    ) {
        scope.launch(mainDispatcher) {
            showBanner(this@BannerController, container, sizeUpdate, onClick)
        }
    }

    /**
     * Stops the banners on mainDispatcher, where show displays them.
     */
    override fun hide() {
        scope.launch(mainDispatcher) {
            // Passing null as onFinished gives the subclass nothing to notify.
            stopBanners(null)
        }
    }

    abstract fun startBanners(loadingBanner: AdSdk?, container: FrameLayout?, helper: MultiPurposeHelper?): Unit?

    abstract fun stopBanners(onFinished: AdSdk?): Unit?
}
