package app.rtb;

import app.notify.AdNotification;

import java.util.Map;

/**
 * Gives access to an RTB adapter's bidders and its winning context.
 */
public interface BidContext {
    Map getBidders();

    AdNotification getWinningContext();
}
