package ads.banner2

import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

/** The first frame among [group]'s descendants, depth first. */
private fun firstFrame(group: ViewGroup): FrameLayout? =
    (0 until group.childCount).map(group::getChildAt).firstNotNullOfOrNull { it as? FrameLayout ?: (it as? ViewGroup)?.let(::firstFrame) }

/**
 * Displays [controller]'s banner in [container]: keeps the container, starts the banners in a frame
 * of it (the container itself when it is a frame, else its first frame at any depth), and
 * reports its bounds to [sizeUpdate] now and after each new layout, until the banner is shown in
 * another container. [onClick] is the network's: the ad's own view takes the taps.
 */
internal suspend fun showBanner(
    controller: BannerController,
    container: ViewGroup,
    sizeUpdate: (Rect) -> Unit,
    onClick: () -> Unit
) {
    val ref = WeakReference(container)
    controller.containerRef = ref
    val frame = container as? FrameLayout
        ?: firstFrame(container)
        ?: FrameLayout(container.context).also {
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    controller.startBanners(null, frame, null)
    sizeUpdate(controller.getBoundingBox(container))
    controller.layoutChangesFlow(container)
        .takeWhile { controller.containerRef === ref }
        .collect { sizeUpdate(it as Rect) }
}
