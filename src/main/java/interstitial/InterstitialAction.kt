package interstitial

import app.ixbenia.IxbeNiaAdCallbacks
import com.ixtenix.talkingfriends.FriendsNativeAd

/**
 * The native ad's show callbacks, one per [kind]; kind 2 is told when the ad is shown.
 */
class InterstitialAction(val nativeAd: FriendsNativeAd, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // The shown ad is used up: the next one loads for the game wall's next opening.
            2 -> {
                nativeAd.valid = false
                (nativeAd.activity as? IxbeNiaAdCallbacks)?.startLoadingNativeAd()
            }
        }
        return Unit
    }
}
