/*
 * Moves the banner container between the top and bottom of its ConstraintLayout parent, and hands
 * banner start and stop to the AdSdk listener together with the activity. The view it edits is the
 * one held by the inherited weak container reference, so nothing moves until that reference is
 * set. Each position change runs on the main dispatcher.
 */
package ads.banner2

import adsdk.AdSdk
import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import app.buildinfo.EnvironmentInfo
import app.http.MultiPurposeHelper
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityBannerController(
    private val scope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val bannerListener: AdSdk?,
    private val activity: Activity,
    environmentInfo: EnvironmentInfo
) : BannerController(scope, mainDispatcher, bannerListener, environmentInfo), DefaultLifecycleObserver {

    override fun updatePosition(position: BannerPosition) {
        scope.launch(mainDispatcher) {
            val view = container
            // The safe cast gives null when the container sits in a parent whose params are not
            // ConstraintLayout.LayoutParams, so other parents fall into the unchanged branch.
            val layoutParams = view?.layoutParams as? ConstraintLayout.LayoutParams
            // Without a container inside a ConstraintLayout the layout is left as it is.
            if (view == null || layoutParams == null) {
                Objects.toString(position)
                Objects.toString(container?.layoutParams)
            } else {
                when (position) {
                    BannerPosition.TOP -> {
                        // In ConstraintLayout, 0 is PARENT_ID and -1 is UNSET. TOP pins the top
                        // edge to the parent and clears the bottom constraint; BOTTOM does the
                        // reverse, so only one edge is ever constrained.
                        layoutParams.topToTop = 0
                        layoutParams.bottomToBottom = -1
                        // Assigning the params back makes the view lay out again, so the new
                        // constraint takes effect.
                        view.layoutParams = layoutParams
                    }
                    BannerPosition.BOTTOM -> {
                        layoutParams.topToTop = -1
                        layoutParams.bottomToBottom = 0
                        view.layoutParams = layoutParams
                    }
                }
            }
            // The listener is told of the change even when the layout was left as it was.
            bannerListener?.bannerPositionChanged()
        }
    }

    override fun startBanners(loadingBanner: AdSdk?, container: FrameLayout?, helper: MultiPurposeHelper?): Unit? {
        // The loadingBanner argument is not used; the controller's own activity is passed instead.
        return bannerListener?.startBanners(activity, container, helper)
    }

    override fun stopBanners(onFinished: AdSdk?): Unit? {
        // onFinished is not used.
        return bannerListener?.stopBanners()
    }
}
