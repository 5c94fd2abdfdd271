package bralatro;

import com.vivo.mobilead.unified.base.AdParams;

/** Holds the SDK initialization state and builds ad request parameters. */
public final class AdParamsFactory {

    public static int timeoutSeconds = 60;
    /**
     * Set by AdInitCallback and read by AdInitAction to skip a repeat init. Starts false.
     */
    public static boolean initialized;

    public static AdParams createAdParams(String mediaId) {
        AdParams.Builder builder = new AdParams.Builder(mediaId);
        AdParams build = builder.build();
        return build;
    }
}
