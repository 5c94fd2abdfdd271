package app.util;

import android.content.Context;

import app.network.ApiException;

import com.google.android.gms.internal.atv_ads_framework.N_2;
import com.google.android.gms.internal.atv_ads_framework.c;

/**
 * Tells which request failures are not worth retrying.
 * Also the TV ad framework's client-info calls ClientInfoTask makes: stand-ins, as the framework
 * is not in this build.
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

    /**
     * The TV ad framework's client info, which ClientInfoTask reports. That framework is not part
     * of this build (its classes are stand-ins), so there is no client info to read and this
     * throws; ClientInfoTask logs the failure and hands it to onError.
     */
    public static Object getClientInfo(Context context) {
        throw new UnsupportedOperationException();
    }

    /**
     * Starts a builder for one of the TV ad framework's events (stand-in: the event carries no
     * client data).
     */
    public static N_2 newEventBuilder(Context context) {
        return new N_2(new c());
    }
}
