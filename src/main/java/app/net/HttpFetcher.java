package app.net;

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
}
