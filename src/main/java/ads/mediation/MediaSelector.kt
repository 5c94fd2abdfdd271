package ads.mediation

import ads.options.Orientation2
import vastmodel.CompanionAd
import kotlin.math.abs

/**
 * Picks a VAST creative for the screen: the orientation it is shown in, with the width wanted in
 * landscape and the height wanted in portrait. A media file is usable when it has a URL, a
 * companion when it has a static image or HTML resource, the two the end card shows.
 */
class MediaSelector(
    val orientation: Orientation2,
    val landscapeDimension: Int,
    val portraitDimension: Int,
) {
    companion object {
        @JvmStatic
        fun isSupportedMedia(media: VastMediaFile): Boolean = media.mediaFile?.url != null

        @JvmStatic
        fun isSupportedCompanion(companion: CompanionAd): Boolean =
            companion.staticResourceUrl != null || companion.htmlResource != null

        /** The candidate whose size, as [size] reads it, is nearest to [dimension]; null for none. */
        @JvmStatic
        fun <T> pickClosest(candidates: List<T>?, dimension: Int, size: (Any?) -> Int): T? =
            candidates?.minByOrNull { abs(size(it) - dimension) }
    }
}
