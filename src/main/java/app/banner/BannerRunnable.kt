/*
 * Runs one banner step, chosen by action. Action 0 re-measures the banner and notifies listeners,
 * 1 shows the banner, and any other value hides it. Show and hide both finish by running a fresh
 * action 0, so the stored height and the listeners follow every visibility change.
 */
package app.banner

import ads.banner2.BannerPosition
import android.view.View
import androidx.lifecycle.Lifecycle
import app.gui.BannerLocation
import app.insets.InsetsController

class BannerRunnable(
    private val owner: BannerController,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            // Refresh the banner height and notify listeners
            0 -> {
                val height = owner.getBannerHeight()
                val activity = owner.activity
                // Listeners hear only changes. Going from 0 to 90 notifies them, and a second 90
                // does not.
                if (owner.bannerHeight != height) {
                    owner.bannerHeight = height
                    owner.listeners.forEach { it.onBannerHeightChange(height) }
                    // The soft view is told only once the activity has reached at least RESUMED.
                    if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        activity.shownSoftView?.onBannerHeightChange(height)
                    }
                }
                // This runs on every refresh, even when the height did not change.
                activity.handleDisplayObstructions((activity.displayObstructions as InsetsController).safeArea.value)
            }
            // Show the banner
            1 -> {
                val bannerView = owner.bannerView
                if (bannerView != null) {
                    val activity = owner.activity
                    bannerView.addOnLayoutChangeListener(activity)
                    bannerView.visibility = View.VISIBLE
                    // The third callback starts a new refresh each time the ad invokes it.
                    owner.banner.show(
                        bannerView,
                        {},
                        { owner.activity.runOnUiThread(BannerRunnable(owner, 0)) },
                    )
                    // Any location other than TOP maps to BOTTOM.
                    owner.banner.updatePosition(
                        if (owner.location == BannerLocation.TOP) BannerPosition.TOP else BannerPosition.BOTTOM
                    )
                    owner.applyMargins((activity.displayObstructions as InsetsController).safeArea.value)
                    activity.runOnUiThread(BannerRunnable(owner, 0))
                }
            }
            // Hide the banner
            else -> {
                // The ad is hidden even when bannerView was never found.
                owner.banner.hide()
                owner.bannerView?.visibility = View.GONE
                owner.activity.runOnUiThread(BannerRunnable(owner, 0))
            }
        }
    }
}
