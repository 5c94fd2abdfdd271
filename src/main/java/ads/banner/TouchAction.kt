/*
 * Handles a touch on a promo banner. Mode 0 passes the touch to the base handler and refreshes the
 * owner. Any other mode also marks the owner dismissed. It then opens the tracking link in a
 * browser, or shows PopupHelper's popup for the product unless dialog -11 or -14 opens first.
 */
package ads.banner

import android.net.Uri
import android.view.MotionEvent
import android.view.View
import browser.openUrlInBrowser
import common.PopupHelper
import touch.TouchDelegateBase

class TouchAction(val owner: PromoBannerAd, val mode: Int) : TouchDelegateBase() {

	override fun handleTouch(bannerImage: View, event: MotionEvent) {

		when (mode) {
			0 -> {
				super.handleTouch(bannerImage, event)
				owner.update()
			}

			else -> {
				super.handleTouch(bannerImage, event)

				owner.dismissed = true
				owner.update()

				val activity = owner.activity
				val sku = owner.trackingProductId
				val productId = owner.productId

				if (productId == null) {
					// No product to buy: open the banner's link instead
					val link = Uri.parse(sku)
					openUrlInBrowser(activity, link.toString())
				} else {
					// Stop if one of the blocking dialogs was shown
					if (activity.checkAndOpenDialog(-11) != null
						|| activity.checkAndOpenDialog(-14) != null
					) {
						return
					}
					PopupHelper.show(activity, activity.felisBilling, productId)
				}

				// Only the link path finishes the activity. The product path either returns early
				// or leaves the activity open under the popup.
				if (productId == null) {
					activity.finish()
				}
			}
		}
	}
}
