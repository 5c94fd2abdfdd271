package ads.banner2

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the banner view's bounding box to the layout-changes flow each time the view is laid out
 * anew.
 */
internal class BannerLayoutListener(
    private val controller: BannerController,
    private val scope: ProducerScope<Any>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        scope.trySend(controller.getBoundingBox(v))
    }
}
