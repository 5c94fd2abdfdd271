package ads.fullpage;

import adfilter.AdapterFilterContext;
import ads.verify.AsyncTaskQueue;
import ads.verify.TaskExecutorService;
import app.adprovider.AdProvider;
import app.adprovider.IbaSetting;
import app.adprovider.ShowCallback;
import app.ads.loader.AppServices;
import app.tracking.AdEventTracker;

import com.ixtenix.inventory.api.core.AdUnits;

import android.app.Activity;

import java.util.List;

/**
 * Base for full-page ads. Subclasses supply only doShow; loading state and showing are handled
 * here.
 */
public abstract class BaseFullpageAd extends AdProvider implements FullpageAdAdapterBase {

    /**
     * Volatile because prepareAd may run off the main thread, while showFullpageAd must run on it.
     */
    public volatile boolean adShown;

    public BaseFullpageAd(final String adProviderId,
                          final String adNetworkName,
                          final boolean testIba,
                          final int maxAdShowsPerSession,
                          final List tagFilters,
                          final AppServices taskManagerWrapper,
                          final TaskExecutorService taskQueue,
                          final AdEventTracker adEventTracker,
                          final Double minEcpmThreshold) {
        super(adProviderId, adNetworkName, testIba, maxAdShowsPerSession, tagFilters,
                taskManagerWrapper, taskQueue, adEventTracker, minEcpmThreshold);
    }

    /**
     * Marks the ad as loaded, then posts follow-up work for this adapter to the main thread.
     */
    public final void prepareAd() {
        var status = getStatus();
        status.loaded = true;

        adShown = true;
        ((AsyncTaskQueue) taskExecutor).postOnMain(new androidx.window.area.b_2(this, 28));
    }

    public void start() {
        prepareAd();
    }

    @Override
    public AdapterFilterContext buildAdInfo() {
        var iba = IbaSetting.IBA_NOT_SET;
        AdUnits units = adUnits;
        // Uses the config's default ad units when none are assigned.
        var adUnitId = (units != null ? units : adConfig.defaultAdUnits).getId();
        var info = new AdapterFilterContext();
        // Fixed values: slot and group index -1, no retries, one ad, neither bidding nor mediated.
        info.slotIndex = -1;
        info.groupIndex = -1;
        info.adNetworkName = adNetworkName;
        info.ibaSetting = iba;
        info.retryCount = 0;
        info.adCount = 1;
        info.isBidding = false;
        info.isMediated = false;
        info.adUnitId = adUnitId;
        info.sessionInfo = sessionInfo;
        return info;
    }

    @Override
    public final void showFullpageAd(Activity activity, final ShowCallback hooks) {
        ((AsyncTaskQueue) taskExecutor).assertMainThread();
        adShown = false;
        adState.showCallback = hooks;
        doShow(activity);
    }

    public abstract void doShow(Activity activity);
}
