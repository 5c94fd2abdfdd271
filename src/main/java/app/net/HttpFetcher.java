package app.net;

import app.notify.AdNotification;
import app.rtb.BidContext;

import com.jwplayer.api.b.a.t_2;

/**
 * Hands out the shared parser that reads a media item back from its JSON (ParcelFactory kind 17).
 */
public final class HttpFetcher {

    private static final t_2 MEDIA_ITEM_PARSER = new t_2();

    private HttpFetcher() {
    }

    public static t_2 mediaItemParser() {
        return MEDIA_ITEM_PARSER;
    }

    /**
     * Whether an RTB load task may render the winning context it read: it is there and is still
     * the one its adapter holds (the tasks fail with "Rtb winning context is null" otherwise).
     */
    public static boolean isWinningContextValid(AdNotification winningContext, BidContext adapter) {
        return winningContext != null && winningContext == adapter.getWinningContext();
    }
}
