package rtb

import android.app.Activity
import ads.type.AdType
import app.geometry.AdSize
import impressions.ImpressionData

/** Makes the renderer of an RTB ad of the given format and size from its content and bid. */
interface RtbRendererFactory {
    fun createRenderer(
        activity: Activity,
        format: AdType,
        adContent: Any?,
        size: AdSize,
        sdkId: String?,
        renderListener: Any?,
        impressionData: ImpressionData,
        bidResult: RtbBid,
    ): RtbRenderer
}
