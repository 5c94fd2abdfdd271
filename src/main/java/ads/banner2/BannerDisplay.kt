package ads.banner2

import android.graphics.Rect
import android.view.ViewGroup

/**
 * Displays [controller]'s banner in [container], reporting its bounds to [sizeUpdate] and taps to
 * [onClick]. No file shows what it does.
 */
internal suspend fun showBanner(
    controller: BannerController,
    container: ViewGroup,
    sizeUpdate: (Rect) -> Unit,
    onClick: () -> Unit
) {
}
