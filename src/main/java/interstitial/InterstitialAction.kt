package interstitial

import com.ixtenix.talkingfriends.FriendsNativeAd

/**
 * The native ad's show callbacks, one per [kind]; kind 2 is told when the ad is shown.
 */
class InterstitialAction(val nativeAd: FriendsNativeAd, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // No file shows what the game does once the native ad is shown.
            2 -> {}
        }
        return Unit
    }
}
