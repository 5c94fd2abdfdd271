package ads

import com.ixtenix.talkingfriends.FriendsNativeAd

/**
 * The native ad's load callbacks, one per [kind]: 0 when an ad has loaded, 1 when loading failed.
 */
class NativeAdCallback(val nativeAd: FriendsNativeAd, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> nativeAd.valid = true
            1 -> nativeAd.valid = false
        }
    }
}
