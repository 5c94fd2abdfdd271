package app.holder;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Static helpers the callers share: rounding for event values, the connection state and the
 * orientation an activity asks for.
 */
public abstract class DisplayUtils {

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
}
