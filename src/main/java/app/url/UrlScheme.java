/*
 * Known URL schemes, with a lookup map from scheme text to constant that the static block fills
 * once all constants exist.
 */
package app.url;

import java.util.HashMap;

/**
 * Supported URL schemes.
 */
public enum UrlScheme {

    HTTP("http"),
    HTTPS("https"),
    JAVASCRIPT("javascript"),
    TEL("tel"),
    SMS("sms"),
    DEEPLINK("deeplink+"),
    AMAZON("amzn"),
    HUAWEI("appmarket"),
    GOOGLE_PLAY("market");

    public final String scheme;
    public static final HashMap bySchemeName = new HashMap();

    static {
        for (UrlScheme urlScheme : values()) {
            String schemeStr = urlScheme.scheme;
            bySchemeName.put(schemeStr, urlScheme);
        }
    }

    UrlScheme(String scheme) {
        this.scheme = scheme;
    }

    public final boolean matchesScheme(String input) {
        // The match is case-sensitive on the scheme plus a colon: TEL matches "tel:123" but not
        // "TEL:123", and HTTP does not match "https:".
        return input.startsWith(scheme.concat(":"));
    }
}
