/*
 * Base for ad units that carry a show delay and a hide delay. AdContainer compares the timer's
 * elapsed time against both to decide whether an entry is still showing, ending or done.
 * Subclasses supply the ad view, and both display modes default to NORMAL.
 */
package ad.display;

import app.adprovider.AdProvider;

import ads.verify.TaskExecutorService;

import android.app.Activity;
import android.view.View;

import app.ads.loader.AppServices;

import app.tracking.AdEventTracker;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;


public abstract class BaseAdUnit extends AdProvider implements AdDisplayHandler {
    public final long hideDelayMs;
    public final long showDelayMs;
    public final AtomicInteger renderCount = new AtomicInteger(0);
    /**
     * Given to the adapter filters as the unit's stored count; no file sets it.
     */
    public int cacheTimeout;

    public BaseAdUnit(String str, String str2, boolean z, int i, int i2, int i3, List list, AppServices appServices, TaskExecutorService taskExecutorService, AdEventTracker adEventTracker, Double d) {
        super(str, str2, z, i, list, appServices, taskExecutorService, adEventTracker, d);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // i2 seconds becomes showDelayMs and i3 becomes hideDelayMs; for example, 5 gives 5000.
        this.showDelayMs = timeUnit.toMillis(i2);
        this.hideDelayMs = timeUnit.toMillis(i3);
        getOptions().enabled = false;
    }

    public abstract View getAdView();

    @Override
    public DisplayMode resolveDisplayMode(Activity activity) {
        return DisplayMode.NORMAL;
    }

    @Override
    public DisplayMode resolveFallbackMode(Activity activity) {
        return DisplayMode.NORMAL;
    }
}
