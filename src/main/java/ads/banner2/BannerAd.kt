package ads.banner2

import android.graphics.Rect
import android.view.ViewGroup

/**
 * The activity's banner: shown in a container, moved to the top or the bottom of the screen, and
 * hidden.
 */
interface BannerAd {
    fun show(container: ViewGroup, sizeUpdate: (Rect) -> Unit, onClick: () -> Unit)

    fun updatePosition(position: BannerPosition)

    fun hide()
}
