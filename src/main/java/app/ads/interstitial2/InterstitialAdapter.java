/*
 * Shows an interstitial ad through the shared AdDisplayer flow. The constructor hands its nine
 * collaborators to the superclass unchanged and in the same order, so the only state this class
 * adds is the adCallback field. show follows the Kotlin suspend-function calling convention: it
 * builds a ShowTask from the callback, this adapter and the activity, passes it to
 * AdDisplayer.showInternal with the caller's continuation, and returns either the suspension
 * marker or Unit.
 */
package app.ads.interstitial2;

import kotlin.coroutines.Continuation;

import callbacks.AdCallback;

import ads.verify.TaskExecutorService;

import ads.mediation.AdDisplayer;

import android.app.Activity;

import app.adcache.AdStorageController;

import app.ads.loader.AppServices;

import app.adprovider.AdAdapterRegistry;

import ads.mediation.AdSelectorRegistry;

import com.ixtenix.inventory.api.core.AdUnits;

import java.beans.PropertyChangeSupport;

import app.ads.tasks.ShowTask;

import kotlin.Unit;

import display.state.AtomicFlag;

import lifecycle.AppLifecycleHolder;

public final class InterstitialAdapter extends AdDisplayer {
    /**
     * The callback InterstitialConfigBinder registers with the ads config. No file sets it or
     * shows what the config calls on it.
     */
    public Object adCallback;

    /**
     * Static read of the appServices field that the adapter inherits from AdDisplayer; it adds no
     * logic of its own.
     */
    public static final AppServices _access$getAppServices(InterstitialAdapter adapter) {
        return adapter.appServices;
    }

    public InterstitialAdapter(
            AdAdapterRegistry adProvider,
            AdSelectorRegistry mediation,
            AdStorageController adCacheUnitController,
            TaskExecutorService configApi,
            AppServices appServices,
            AtomicFlag showingActivitySupported,
            PropertyChangeSupport selectedAdsChange,
            AdUnits adUnits,
            AppLifecycleHolder appLifecycleHolder
    ) {
        super(
                adProvider,
                mediation,
                adCacheUnitController,
                configApi,
                appServices,
                showingActivitySupported,
                selectedAdsChange,
                adUnits,
                appLifecycleHolder
        );
    }

    /**
     * Shows the ad on the given activity through the shared display flow.
     */
    @Override
    public final Object show(Activity activity, AdCallback adCallback, Continuation $completion) {
        Object result = AdDisplayer.showInternal(this, activity, new ShowTask(adCallback, this, activity, 1), $completion);
        // When showInternal suspends, the marker must go back up unchanged so the coroutine
        // machinery can resume the caller later; any other value means the flow has finished, and
        // that value is replaced by Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
