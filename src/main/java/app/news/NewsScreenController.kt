package app.news

import com.ixtenix.talkingfriends.FriendsBaseActivity

/**
 * The promo screen of one of NewsGridManager's three pipelines: kind 0 the manual news
 * (talbeVioManager), 1 the auto news (autoNewsPromo), 2 the interstitial (adSelectorLoader).
 * active is set while that screen is up; NewsGridManager.close stops an active one and clears it.
 */
class NewsScreenController(
    @JvmField val manager: NewsGridManager,
    @JvmField val activity: FriendsBaseActivity,
    @JvmField val kind: Int
) {
    @JvmField var active = false

    /** Back hides the screen: it stops and is no longer active, as the manager's close leaves it. */
    fun hide() {
        stop()
        active = false
    }

    fun stop() {
        // No file shows what stopping the screen does beyond clearing active.
    }

    fun reportClose(shown: Boolean) {
        // No file shows what this report sends.
    }
}
