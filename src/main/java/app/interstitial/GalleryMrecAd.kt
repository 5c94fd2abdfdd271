package app.interstitial

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ixtenix.felis.ads.mrec.MediumRectangle

/**
 * The gallery screens' medium rectangle: the activity's MREC ad, loaded for a screen and shown, once
 * loaded, in a frame added to the screen's view; the frame goes with the screen's view.
 */
class GalleryMrecAd(private val ad: MediumRectangle) : MrecAdController {
    private val frames = HashMap<Fragment, FrameLayout>()

    override fun show(fragment: Fragment, placement: AdPlacement, config: Any) = attach(fragment, placement, config)

    override fun attach(fragment: Fragment, placement: AdPlacement, config: Any) {
        val root = fragment.view as? ViewGroup ?: return
        val frame = frames.getOrPut(fragment) { FrameLayout(root.context).also { root.addView(it) } }
        ad.load({ ad.show(frame) })
    }

    override fun detach(fragment: Fragment) {
        frames.remove(fragment)?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    override fun release(fragment: Fragment) = detach(fragment)
}
