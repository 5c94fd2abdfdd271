/*
 * An AdProvider that can also be shown directly on an activity.
 */
package app.ads.api;

import android.app.Activity;

public interface ShowableAd extends AdProvider {
    void show(Activity activity);
}
