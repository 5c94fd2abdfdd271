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

    /** Back hides the screen: the manager closes it (it stops and is no longer active). */
    fun hide() {
        manager.close(
            when (kind) {
                0 -> manager.talbeVioManager
                1 -> manager.autoNewsPromo
                else -> manager.adSelectorLoader
            }
        )
    }

    /**
     * The screen's event handler hears of the close: the manual news readies the button of its
     * next card, and the auto news is no longer ready while capped.
     */
    fun stop() {
        val handler = when (kind) {
            0 -> manager.promoEventHandler2
            1 -> manager.promoEventHandler
            else -> manager.promoEventHandler1
        } ?: return
        val request = handler.manager.activeRequest ?: return
        handler.handleClose(request)
    }

    fun reportClose(shown: Boolean) {
        // No file shows what this report sends.
    }
}
