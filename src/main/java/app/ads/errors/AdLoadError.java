package app.ads.errors;

/**
 * Why an ad failed to load: a numeric reason (for example 1 init failed, 2 request failed, 7 no
 * bid or no fill, 9 internal state), a message, and optionally the network's own code and an
 * extra detail.
 */
public final class AdLoadError {
    public final int code;
    public final String message;
    public final String details;
    public final String extra;

    public AdLoadError(int code, String message) {
        this(code, message, null, null);
    }

    public AdLoadError(int code, String message, String details, String extra) {
        this.code = code;
        this.message = message;
        this.details = details;
        this.extra = extra;
    }
}
