package app.ads.errors;

/** Why a loaded ad failed to show: a numeric reason and a message. */
public final class AdPlayError {
    public final int code;
    public final String message;

    public AdPlayError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
