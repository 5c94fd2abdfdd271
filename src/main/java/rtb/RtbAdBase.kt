package rtb

import android.view.View
import ads.verify.TaskExecutorService

/**
 * What the RTB banner, interstitial and rewarded ads share as app.dispatch.DispatchRunnable
 * renders them (kinds 20 to 22): the bid, the placement, the network's config, the test flag, the
 * ids and listener handed to the renderer factory, and the renderer and view made from them. No
 * file shows where these come from.
 */
abstract class RtbAdBase {
    abstract val bidResult: RtbBid
    abstract val placement: String?
    abstract val networkConfig: Any?
    abstract val testMode: Boolean
    abstract val sdkId: String?
    abstract val renderListener: Any?
    abstract val rendererFactory: RtbRendererFactory
    abstract val adContent: Any?
    abstract val executor: TaskExecutorService

    /** The renderer and its view, kept once rendered, before the follow-up task is posted. */
    var renderer: RtbRenderer? = null
    var adView: View? = null
}
