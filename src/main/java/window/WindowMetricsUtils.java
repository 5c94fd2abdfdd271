package window;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;

import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import app.coroutines.DisplaySize;
import app.geometry.AdSize;

/**
 * Sizes of the activity's display and window, in pixels.
 */
public abstract class WindowMetricsUtils {
    /**
     * The display the activity is shown on.
     */
    public static Display getDisplay(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            return activity.getDisplay();
        }
        return activity.getWindowManager().getDefaultDisplay();
    }

    /**
     * The full size of the display, system bars included.
     */
    public static DisplaySize getDisplaySize(Display display) {
        Point point = new Point();
        display.getRealSize(point);
        return new DisplaySize(point.x, point.y);
    }

    /**
     * The largest size the activity's window can take.
     */
    public static WindowMetrics getWindowMetrics(Activity activity) {
        return WindowMetricsCalculator.Companion.getOrCreate().computeMaximumWindowMetrics(activity);
    }

    /**
     * The full size of the activity's display (the largest its window can take), which the
     * full-screen RTB formats ask their bids for.
     */
    public static AdSize getScreenSize(Activity activity) {
        DisplaySize size = toDisplaySize(getWindowMetrics(activity));
        return new AdSize(size.getWidth(), size.getHeight());
    }

    public static DisplaySize toDisplaySize(WindowMetrics metrics) {
        Rect bounds = metrics.getBounds();
        return new DisplaySize(bounds.width(), bounds.height());
    }
}
