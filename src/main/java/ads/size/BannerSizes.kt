package ads.size

import app.geometry.AdSize

/**
 * Banner sizes the units hand to their display modes.
 */
object BannerSizes {
    /** The largest adaptive size; no file shows its value. */
    val maxAdaptive: AdSize? = null
}
