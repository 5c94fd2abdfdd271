package app.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Surface;

import androidx.fragment.app.FragmentActivity;

import app.navigation.NavigationLookupKt;
import app.navigation.Navigator;
import app.orientation2.Orientation2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Static helpers the callers share: rounding for event values, the connection state and the
 * orientation an activity asks for or shows, and URL-safe config values.
 */
public abstract class DisplayUtils {

    /**
     * The option list of the settings screen that holds only the game's own tab: where
     * GameOptionsView shows this very list with a single option, back clicks that option. Null
     * while no such screen has been set up.
     */
    public static List gameOnlyTabSettingsScreen;

    /**
     * Keeps at most four decimals, halves rounding down, e.g. 1.234567 gives 1.2346.
     */
    public static double roundValue(double value) {
        return new BigDecimal(value).setScale(4, RoundingMode.HALF_DOWN).doubleValue();
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The screen orientation the activity asks for (an ActivityInfo.SCREEN_ORIENTATION_ value).
     */
    public static int getRotation(Activity activity) {
        return activity.getRequestedOrientation();
    }

    /**
     * How the activity's screen is turned now: portrait or landscape from its configuration,
     * flipped when the display is rotated by 180 or 270 degrees.
     */
    public static Orientation2 getOrientation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        boolean flipped = rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return flipped ? Orientation2.REVERSE_LANDSCAPE : Orientation2.LANDSCAPE;
        }
        return flipped ? Orientation2.REVERSE_PORTRAIT : Orientation2.PORTRAIT;
    }

    /**
     * Escapes what may not stand in a URL (spaces, non-ASCII) and keeps its structure, so the
     * stored value can be read back with Uri.parse or new URL as is.
     */
    public static String encode(String value) {
        return Uri.encode(value, ":/?#[]@!$&'()*+,;=%~");
    }

    /**
     * The navigator of the activity, which a navigation target is registered with before it
     * navigates.
     */
    public static Navigator getHost(Activity activity) {
        return NavigationLookupKt.findNavigation((FragmentActivity) activity);
    }

    /**
     * Hands the player's settings on at player start. No file shows what is configured with them,
     * so nothing is done.
     */
    public static void configure(Context context, Object settings) {
    }
}
