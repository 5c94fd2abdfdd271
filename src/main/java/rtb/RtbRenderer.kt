package rtb

import android.view.View

/** The renderer made for an RTB ad; [view] is the ad's view, kept on the ad. */
interface RtbRenderer {
    val view: View?
}
