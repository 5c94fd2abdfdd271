package app.offline

import android.widget.ImageView
import app.ads.errors.AdLoadError
import app.refresh.Refreshable

/**
 * The ad task of the offline banner: it holds the banner's image view, hears whether the banner
 * bitmap loaded, and a tap on the banner refreshes it.
 */
interface AdTask : Refreshable {
    var bannerView: ImageView

    fun onLoadFailed(error: AdLoadError)

    fun onLoaded()
}
