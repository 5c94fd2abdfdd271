package app.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.playback.AdConfig;
import app.playback.AdConfigBuilder;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers shared across the app: argument and state checks, lenient message formatting,
 * the signing certificate's fingerprints, the shared request queue and the player's default
 * interface config.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /**
     * The message comes first here, the condition second.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * For state machines: fails with the state found and the action that met it.
     */
    public static void checkState(boolean condition, Object state, Object action) {
        if (!condition) {
            throw new IllegalStateException(format("Illegal state %s for action %s", state, action));
        }
    }

    /**
     * Fills each %s of the template with the next argument in order; arguments left over are
     * appended in square brackets.
     */
    public static String format(String template, Object... args) {
        String text = String.valueOf(template);
        StringBuilder sb = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            sb.append(text, start, at).append(args[i++]);
            start = at + 2;
        }
        sb.append(text, start, text.length());
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * SHA-1 fingerprints (upper-case hex, colon-separated) of the package's signing certificates;
     * empty when the package or its signatures cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static List<String> getCertificateFingerprints(Context context, String packageName) {
        List<String> fingerprints = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return fingerprints;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            for (Signature signature : info.signatures) {
                byte[] hash = digest.digest(signature.toByteArray());
                StringBuilder sb = new StringBuilder();
                for (byte b : hash) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b & 0xFF));
                }
                fingerprints.add(sb.toString());
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return fingerprints;
        }
        return fingerprints;
    }

    /**
     * A new request queue for the app, caching under the "volley" folder of the cache folder; it is
     * started by its holder (start()).
     */
    public static RequestQueue createQueue(Context context) {
        return new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
    }

    /**
     * The interface config that shows every part of the player.
     */
    public static AdConfig createDefault() {
        AdConfigBuilder builder = new AdConfigBuilder();
        builder.showOverlay = true;
        builder.showControlBar = true;
        builder.showSettingsMenu = true;
        builder.showNextUp = true;
        builder.showErrorView = true;
        builder.showSideSeek = true;
        builder.showLogo = true;
        builder.showPlaylist = true;
        builder.showMenu = true;
        builder.showCenterControls = true;
        builder.showCastMenu = true;
        builder.showChapters = true;
        builder.showAdControls = true;
        builder.showCaptions = true;
        builder.showQualityMenu = true;
        builder.showSpeedMenu = true;
        builder.showAudioMenu = true;
        return new AdConfig(builder);
    }

    private static final app.json.JsonMapper PLAYER_CONFIG_MAPPER = new app.json.JsonMapper();

    /** The shared codec a player config is parcelled with. */
    public static app.json.JsonMapper playerConfigMapper() {
        return PLAYER_CONFIG_MAPPER;
    }
}
