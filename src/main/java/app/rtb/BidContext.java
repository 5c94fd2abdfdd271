package app.rtb;

import android.app.Activity;

import app.notify.AdNotification;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Gives access to an RTB adapter's bidders, its winning context and its targeting keys.
 */
public interface BidContext {
    Map getBidders();

    AdNotification getWinningContext();

    Map getTargeting();

    /**
     * The tokens of this adapter's bidders, by bidder id, for the selector (an ads.AdLoadParams) at
     * hand. No file shows how they are made, so there are none, as resolveBid resolves none.
     */
    default Map<String, Object> generateTokens(Activity activity, Object selector) {
        return Collections.emptyMap();
    }

    /**
     * Asks the bidders for bids on the given units; the selector waits for it up to its timeout.
     */
    default void requestBids(Activity activity, List units) {
        // No file shows how the bids are requested.
    }
}
