package app.rtb;

import app.notify.AdNotification;

import java.util.Map;

/**
 * Gives access to an RTB adapter's bidders, its winning context and its targeting keys.
 */
public interface BidContext {
    Map getBidders();

    AdNotification getWinningContext();

    Map getTargeting();
}
