package app.util;

import app.network.ApiException;

/**
 * Tells which request failures are not worth retrying.
 */
public abstract class BitmapOptionsFactory {

    /**
     * A client error (4xx) other than a timeout (408) or a rate limit (429) fails the same way on
     * every attempt; transport failures (no code) and server errors may pass on a retry.
     */
    public static boolean isFatal(ApiException exception) {
        Integer code = exception.getCode();
        return code != null && code >= 400 && code < 500 && code != 408 && code != 429;
    }
}
