package app.logging

import ads.type.AdType

/**
 * The log tags of the ad mediation, one per ad format.
 */
object LogTags {
    @JvmStatic
    fun tag(adType: AdType): String = adType.label
}
