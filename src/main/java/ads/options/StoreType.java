/*
 * Describes three app stores, each pairing a UrlScheme with a URL template that holds one %s slot
 * and with the store's domain. A static lookup map, filled once when the enum class initializes,
 * finds a store from its scheme string.
 */
package ads.options;

import app.url.UrlScheme;

import java.util.HashMap;

public enum StoreType {
    GOOGLE_PLAY(UrlScheme.GOOGLE_PLAY,
            "https://play.google.com/store/apps/details?%s",
            "play.google.com"),
    AMAZON(UrlScheme.AMAZON,
            "https://www.amazon.com/gp/mas/dl/android?%s",
            "amazon.com"),
    HUAWEI(UrlScheme.HUAWEI,
            "https://appgallery.huawei.com/app/%s",
            "appgallery.huawei.com");

    /**
     * Keyed by each store scheme and filled in the static block. A duplicate key keeps only the
     * later constant.
     */
    public static final HashMap<String, StoreType> storeByKey =
            new HashMap<>();

    static {
        StoreType[] values = values();

        // values() already holds every constant here, because enum constants are built before the
        // static block runs.
        for (StoreType type : values) {
            storeByKey.put(type.store.scheme, type);
        }
    }

    public final String urlTemplate;
    public final String domain;
    public final UrlScheme store;

    StoreType(UrlScheme store, String urlTemplate, String domain) {
        this.store = store;
        this.urlTemplate = urlTemplate;
        this.domain = domain;
    }
}
