/*
 * An ad adapter that can choose a display mode, and a fallback mode, for an activity.
 */
package ad.display;

import android.app.Activity;

import app.adprovider.AdAdapter;


public interface AdDisplayHandler extends AdAdapter {
    DisplayMode resolveDisplayMode(Activity activity);

    DisplayMode resolveFallbackMode(Activity activity);
}
