package nativead

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.fullscreen.FullscreenAd
import com.ixtenix.talkingginger.R
import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity

/**
 * Shows a view an ad network rendered in the fullscreen layout; showing or closing it hands over
 * to onClose.
 */
class ViewAdRenderer(
    private val view: View,
    private val activity: FullscreenRendererActivity,
    private val onClose: () -> Unit,
) : FullscreenAd {

    override fun getState(): Int = 2131624163

    override fun start() {
        // A view can have only one parent.
        (view.parent as? ViewGroup)?.removeView(view)
        activity.findViewById<RelativeLayout>(R.id.container)?.addView(view, 0)
        // The view has no close of its own: the close button comes up as the ad's settings ask.
        val settings = activity.viewModel.rendererSettings?.settings
        if (settings != null && settings.showCloseButton) {
            activity.startAdFlow(settings.closeButtonDelay, null)
        }
    }

    override fun attach(activity: FullscreenRendererActivity) {
    }

    override fun onPause() {
    }

    override fun isReady(): Boolean = true

    override fun asksBeforeClosing(): Boolean = false

    override fun isMuted(): Boolean = false

    override fun show() {
        onClose()
    }

    override fun close() {
        onClose()
    }
}
