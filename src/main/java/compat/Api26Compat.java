package compat;

import android.app.PictureInPictureParams;

/**
 * Picture-in-picture calls that exist from API 26 on; callers check the SDK level first.
 */
public final class Api26Compat {
    public static PictureInPictureParams.Builder paramsBuilder;

    private Api26Compat() {
    }

    /**
     * Creates the shared params builder once.
     */
    public static void init() {
        if (paramsBuilder == null) {
            paramsBuilder = new PictureInPictureParams.Builder();
        }
    }
}
