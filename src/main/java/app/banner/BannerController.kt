/*
 * Ties one banner ad to an activity's lifecycle and layout. It registers itself as a lifecycle
 * observer when built, finds the banner's RelativeLayout in onResume and hides the banner in
 * onPause. showBanner and hideBanner hand BannerRunnable actions 1 and 2 to runOnUiThread, and
 * those act on bannerView and the ad. SafeArea insets are collected in the activity's
 * lifecycleScope. BannerRunnable reads and updates bannerHeight and notifies listeners.
 */
package app.banner

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.banner2.BannerAd
import app.gui.BannerHeightListener
import app.gui.BannerLocation
import app.insets.InsetsController
import app.insets.SafeArea
import app.coroutines.isChinaGeneral
import com.ixtenix.talkingfriends.FriendsBaseActivity
import kotlinx.coroutines.launch

class BannerController(
    val location: BannerLocation,
    val banner: BannerAd,
    val activity: FriendsBaseActivity,
) : DefaultLifecycleObserver {
    /**
     * Null until onResume finds it. While it is null, showing does nothing and the height reads as
     * 0.
     */
    var bannerView: RelativeLayout? = null
    // The last height told to the listeners; getBannerHeight() below measures the view.
    @get:JvmName("getLastBannerHeight")
    @set:JvmName("setLastBannerHeight")
    var bannerHeight = 0
    /**
     * BannerRunnable notifies these only when the measured height differs from bannerHeight.
     */
    @JvmField
    val listeners = mutableListOf<BannerHeightListener>()
    /**
     * The same listeners, under the name the promo banner adds itself by.
     */
    @JvmField val transitionStates: MutableList<BannerHeightListener> = listeners

    init {
        // A new observer is replayed the events up to the current state, so onResume still runs if
        // the activity is already resumed.
        activity.lifecycle.addObserver(this)
        // Apply display obstruction insets as banner margins
        activity.lifecycleScope.launch {
            (activity.displayObstructions as InsetsController).safeArea.collect(BannerMarginsCollector(this@BannerController))
        }
    }

    /**
     * A visible 150 px view gives 150. A GONE view, or no view yet, gives 0.
     */
    fun getBannerHeight(): Int = bannerView?.height?.takeIf { bannerView?.visibility != View.GONE } ?: 0

    /**
     * showBanner, in the form the promo dialogs call it.
     */
    fun show() = showBanner()

    fun hideBanner() {
        activity.runOnUiThread(BannerRunnable(this, 2))
    }

    fun showBanner() {
        val activity = activity
        // Nothing is done while the loading screen is shown, not even hiding.
        if (activity.friendsLoadingScreen.isShown) {
            return
        }
        // In the full version the banner is hidden, unless isChinaGeneral holds for the activity.
        if (activity.isFullVersion(true) && !isChinaGeneral(activity)) {
            hideBanner()
            return
        }
        activity.runOnUiThread(BannerRunnable(this, 1))
    }

    /**
     * The banner view's layout params must be ConstraintLayout.LayoutParams, or the cast throws.
     */
    fun applyMargins(obstructions: SafeArea) {
        bannerView?.apply {
            val constraintLayoutParams =
                layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutParams.setMargins(
                obstructions.left,
                obstructions.top,
                obstructions.right,
                obstructions.bottom
            )
            // Assigning the params back makes the view lay out again with the new margins.
            layoutParams = constraintLayoutParams
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        // The view is looked up only once, and later resumes keep the first view found.
        if (bannerView == null) {
            bannerView = activity.findViewById<RelativeLayout>(app.pangasing.talkingfriends.R.id.bannerView)
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }


    override fun onPause(owner: LifecycleOwner) {
        // Hiding on pause also re-measures the banner and notifies listeners, through action 2.
        hideBanner()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
