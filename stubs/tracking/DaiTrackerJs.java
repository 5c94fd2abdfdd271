package tracking;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for a JW Player internal: the dynamic ad insertion tracker of the web player, made for
 * a player's web view. The stand-in tracks nothing.
 */
public final class DaiTrackerJs {
    public DaiTrackerJs(Context context, Object webView, Handler handler, Object playerHolder) {
    }
}
