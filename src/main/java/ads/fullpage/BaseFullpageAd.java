/*
 * Base for full-page ads. AdProvider state is set up here, and subclasses supply only the display,
 * through doShow. prepareAd marks the ad loaded and posts follow-up work to the main thread.
 * showFullpageAd must run on the main thread: it stores the caller's ShowCallback in adState
 * before doShow. hidden and rewardEarned later report through that stored callback. buildAdInfo
 * describes the ad for filtering, mostly with fixed values.
 */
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

public abstract class BaseFullpageAd extends AdProvider implements FullpageAdAdapterBase {

    /**
     * Volatile so a write on one thread is seen on others; prepareAd sets it and showFullpageAd
     * clears it.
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

    public final void prepareAd() {
        loaded = true;

        // Both flags are set before the post, so the posted work already sees them.
        adShown = true;
        ((AsyncTaskQueue) taskExecutor).postOnMain(new androidx.window.area.b_2(this, 28));
    }

    public void start() {
        prepareAd();
    }

    @Override
    public AdapterFilterContext buildAdInfo() {
        var iba = IbaSetting.IBA_NOT_SET;
        // When adUnits is null, adResponse and its adUnit must both be non-null, or the id lookup
        // throws a NullPointerException.
        AdUnits units = adUnits;
        // Uses the request's ad unit when none are assigned.
        var adUnitId = (units != null ? units : adResponse.adUnit).getId();
        var info = new AdapterFilterContext();
        // Fixed values: load count and cap -1, none stored, storage limit one, SDK not ready, IBA not initialized.
        info.loadedCount = -1;
        info.loadCap = -1;
        info.adNetwork = adNetworkName;
        info.ibaSetting = iba;
        info.storedCount = 0;
        info.storageLimit = 1;
        info.sdkReady = false;
        info.ibaInitialized = false;
        info.sdkName = adUnitId;
        info.verificationStatus = sessionInfo;
        return info;
    }

    @Override
    public final void showFullpageAd(Activity activity, final ShowCallback hooks) {
        ((AsyncTaskQueue) taskExecutor).assertMainThread();
        // The callback is stored before doShow, so a subclass that reports hidden or a reward
        // during doShow still reaches it.
        adShown = false;
        adState.showCallback = hooks;
        doShow(activity);
    }

    public abstract void doShow(Activity activity);

    /** The shown ad has closed: the manager it was shown for hears it, once. */
    public final void hidden() {
        ShowCallback hooks = adState.showCallback;
        // Cleared before the hook runs, so a nested call to hidden from inside onAdHidden finds
        // null.
        adState.showCallback = null;
        if (hooks != null) {
            hooks.onAdHidden(this);
        }
    }

    /** The shown ad has earned its reward: the manager it was shown for hears it. */
    public final void rewardEarned() {
        // Unlike hidden, this keeps the callback, so each reward reaches it and a later hidden
        // still can.
        ShowCallback hooks = adState.showCallback;
        if (hooks != null) {
            hooks.onAdRewarded(this);
        }
    }
}
