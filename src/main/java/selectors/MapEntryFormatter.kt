package selectors

import ads.mediation.VastMediaFile
import vastmodel.CompanionAd

/**
 * The size of a VAST creative that MediaSelector.pickClosest compares, chosen by kind: 8 a
 * companion's width and 9 its height, 10 a media file's width and 11 its height (the width
 * counts in landscape, the height in portrait).
 */
class MapEntryFormatter(val kind: Int) : (Any?) -> Int {
    override fun invoke(p1: Any?): Int = when (kind) {
        8 -> (p1 as CompanionAd).widthValue()
        9 -> (p1 as CompanionAd).heightValue()
        10 -> (p1 as VastMediaFile).width
        else -> (p1 as VastMediaFile).height
    }
}
