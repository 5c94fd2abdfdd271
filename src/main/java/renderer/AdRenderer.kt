package renderer

import android.view.View
import java.lang.ref.WeakReference
import rendering.RendererListener

/**
 * The renderer of an RTB full-page ad: the ad's view once rendered (null while there is none) and
 * the listener told whether the ad could be shown, held weakly.
 */
abstract class AdRenderer {
    var adView: View? = null
    var listenerRef: WeakReference<RendererListener>? = null
}
