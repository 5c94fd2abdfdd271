/*
 * Base class for ad network adapters. It holds the network id, the filters, the bid price and a
 * shared AdEventTracker, and turns lifecycle callbacks into runnables posted to the main thread
 * through the task queue. finishLoad, reset and executeWithLock run under stateLock, a
 * ReentrantLock built by ServiceFactory kind 0 and held in a Lazy. Inside it the tracker's lock is
 * taken, and inside that a session's lock, always in that order. selectAdapter stores adResponse,
 * which finishLoad later reads to choose its branch. Subclasses supply prepare and showAd.
 */
package app.adprovider;

import app.adcache.AdUnitState;

import app.tracking.AdEventTracker;

import appservices.ProviderStore;
import ads.config.ComplianceRepository;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Lazy;

import app.dispatch.TaskRunnable;

import app.ads.errors.AdLoadError;
import app.ads.errors.AdPlayError;

import adfilter.AdapterFilterContext;

import app.navidad.filter.AdapterFilter;

import loaded.LoadedAd;

import app.ads.loader.AppServices;

import ads.mediation.ProcessorRequestInfo;

import session.LoadSession;

import compliance.VerificationStatus;

import util.ContinuationUtils;

import ads.verify.AsyncTaskQueue;
import ads.verify.CallbackVerification;
import ads.verify.TaskExecutorService;

import android.app.Activity;

import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AdProvider implements AdAdapter {
    public final String adProviderId;
    public final String adNetworkName;
    public final boolean testMode;
    public final List filters;
    public final AppServices appServices;
    public final TaskExecutorService taskExecutor;
    public final AdEventTracker adState;
    /**
     * Set in the constructor from whole seconds, so a timeout of 30 becomes 30000.
     */
    public final long timeoutMillis;
    /**
     * Always READY and DISPLAYED. getSupportedStates returns this same list.
     */
    public final List supportedStates;
    public final List expiredStates;
    /**
     * Shared by finishLoad, reset and executeWithLock, so their tracker updates never interleave.
     */
    public final Lazy stateLock;
    public final VerificationStatus sessionInfo;
    /**
     * Builds the CallbackVerification on first use from adNetworkName and adUnits, so adUnits must
     * be set before getVerification is first called.
     */
    public final Lazy statusLazy;
    public AdUnits adUnits;
    public int priority;
    public Double minPrice;
    public Double maxPrice;
    /**
     * Written by selectAdapter. A null value makes finishLoad take its not-completed branch.
     */
    public ProcessorRequestInfo adResponse;
    public Double bidPrice;
    public boolean loaded;
    /** What this adapter's network supports; adapters turn off what theirs does not. */
    private final AdCapabilities capabilities = new AdCapabilities();
    /** The unit's options (getOptions); the placement state reads their enabled flag. */
    public final AdOptions settings = new AdOptions();

    public AdProvider(String adProviderId, String adNetworkName, boolean testMode, int timeoutSeconds, List filters, AppServices appServices, TaskExecutorService taskExecutorService, AdEventTracker adState, Double bidPrice) {
        this.adProviderId = adProviderId;
        this.adNetworkName = adNetworkName;
        this.testMode = testMode;
        this.filters = filters;
        this.appServices = appServices;
        this.taskExecutor = taskExecutorService;
        this.adState = adState;
        this.bidPrice = bidPrice;
        this.timeoutMillis = TimeUnit.SECONDS.toMillis(timeoutSeconds);
        this.supportedStates = CollectionsKt.listOf(new AdUnitState[]{AdUnitState.READY, AdUnitState.DISPLAYED});
        this.expiredStates = ContinuationUtils.listOf(AdUnitState.EXPIRED);
        this.stateLock = ContinuationUtils.lazy(new ServiceFactory(0));
        // Read once at construction. The cast requires the consent source to be a
        // ComplianceRepository.
        this.sessionInfo = ((ComplianceRepository) appServices.consentSource).getConsentState();
        this.statusLazy = ContinuationUtils.lazy(new StatusFactory(this, 0));
    }

    public final void notifyClosed(Boolean ready, boolean force) {
        // The flags travel with the runnable and are acted on later on the main thread, not during
        // this call.
        AdStateRunnable runnable = new AdStateRunnable(this, 0, ready, force);
        ((AsyncTaskQueue) this.taskExecutor).postOnMain(runnable);
    }

    /**
     * The lock covers only the posting. The TaskRunnable (kind 3) runs later, after the lock is
     * released.
     */
    public final void executeWithLock(AdLoadError error) {
        Lock lock = (Lock) this.stateLock.getValue();
        lock.lock();
        try {
            TaskExecutorService taskExecutor = this.taskExecutor;
            TaskRunnable runnable = new TaskRunnable(3, this, error);
            ((AsyncTaskQueue) taskExecutor).postOnMain(runnable);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Map getHeaders() {
        return MapsKt.emptyMap();
    }

    public final AdCapabilities capabilities() {
        return this.capabilities;
    }

    public final AdOptions getOptions() {
        return this.settings;
    }

    public abstract void prepare();

    public void onFinished() {
        finishLoad();
    }

    /**
     * With a completed response it records the loaded ad's provider and wakes the waiting session.
     * Otherwise it saves the filter mode and marks loading finished.
     */
    public final void finishLoad() {
        Lock lock = (Lock) this.stateLock.getValue();
        lock.lock();
        try {
            ProcessorRequestInfo adResponse = this.adResponse;
            // A null response counts as not completed.
            boolean completed = adResponse != null && adResponse.completed;
            AdEventTracker adState = this.adState;
            if (!completed) {
                // The tracker's current flags are passed as they stand, so call order against
                // reset matters: after a reset all four are false.
                getVerification().saveFilterMode(true, adState.loadSucceeded, adState.adExpired, adState.loadRequested, adState.loadFailed);
                // loadFinished is set only once, so repeated calls skip this block.
                if (!adState.loadFinished) {
                    adState.loadFinished = true;
                    ReentrantLock trackerLock = adState.lock;
                    trackerLock.lock();
                    trackerLock.unlock();
                }
            } else {
                // Lock order is stateLock, then the tracker lock, then the session lock. New code
                // taking these locks should follow the same order.
                ReentrantLock trackerLock = adState.lock;
                trackerLock.lock();
                try {
                    LoadSession session = adState.session;
                    if (session != null) {
                        ReentrantLock sessionLock = session.lock;
                        sessionLock.lock();
                        LoadedAd loadedAd = session.loadedAd;
                        if (loadedAd != null) {
                            // Keyed by network name, so each network keeps only the most recent
                            // provider id.
                            ProviderStore.save("lastLoadedAdProviderFor", this.adNetworkName, loadedAd.providerId);
                        }
                        try {
                            // Moves a waiting session on and wakes it.
                            if (session.state == 1) {
                                session.state = 2;
                                session.condition.signal();
                            }
                        } finally {
                            sessionLock.unlock();
                        }
                    }
                } finally {
                    trackerLock.unlock();
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Same queue as executeWithLock but with TaskRunnable kind 4, and posted without taking
     * stateLock.
     */
    public final void scheduleListener(AdPlayError error) {
        TaskRunnable runnable = new TaskRunnable(4, this, error);
        ((AsyncTaskQueue) this.taskExecutor).postOnMain(runnable);
    }

    /**
     * ProviderRunnable kinds used here: 1 for cleanup, 3 for start, 2 for refresh. reset posts
     * kind 0.
     */
    public final void scheduleCleanup() {
        ((AsyncTaskQueue) this.taskExecutor).postOnMain(new ProviderRunnable(this, 1));
    }

    public final void scheduleStart() {
        ((AsyncTaskQueue) this.taskExecutor).postOnMain(new ProviderRunnable(this, 3));
    }

    public final void scheduleRefresh() {
        ((AsyncTaskQueue) this.taskExecutor).postOnMain(new ProviderRunnable(this, 2));
    }

    @Override
    public Double getBidPrice() {
        return this.bidPrice;
    }

    /** The adapter's estimated price: no file shows an estimate other than its bid price. */
    public Double estimatedPrice() {
        return getBidPrice();
    }

    public void onShow() {
        scheduleStart();
    }

    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    public void onDismissed() {
        finishLoad();
    }

    public void onDestroy() {
        scheduleCleanup();
    }

    @Override
    public List getSupportedStates() {
        return this.supportedStates;
    }

    @Override
    public Map getExtras() {
        // A new mutable map on every call, unlike getHeaders, which returns an empty map.
        return new HashMap<>();
    }

    public abstract void showAd(Activity activity);

    /**
     * Clears the session and all eight tracker flags together under the tracker lock, so no reader
     * sees a half-reset tracker.
     */
    public final void reset() {
        Lock lock = (Lock) this.stateLock.getValue();
        lock.lock();
        try {
            AdEventTracker adState = this.adState;
            ReentrantLock trackerLock = adState.lock;
            trackerLock.lock();
            try {
                adState.session = null;
                adState.loadRequested = false;
                adState.loadFinished = false;
                adState.showRequested = false;
                adState.loadSucceeded = false;
                adState.showSucceeded = false;
                adState.loadFailed = false;
                adState.showFailed = false;
            } finally {
                trackerLock.unlock();
            }
            // Cleared after the tracker lock is released but still under stateLock.
            adState.pendingRequest = null;
            TaskExecutorService taskExecutor = this.taskExecutor;
            ProviderRunnable runnable = new ProviderRunnable(this, 0);
            ((AsyncTaskQueue) taskExecutor).postOnMain(runnable);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The response is stored even when there are no filters. In that case the result is null.
     */
    public final AdapterFilter selectAdapter(ProcessorRequestInfo adResponse) {
        this.adResponse = adResponse;
        final List filters = this.filters;
        return filters != null ? chooseFilter(filters) : null;
    }

    public final CallbackVerification getVerification() {
        return (CallbackVerification) this.statusLazy.getValue();
    }

    /**
     * Returns the first filter in list order whose shouldFilter is true, or null if none is.
     * Calling getVerification here also creates the verification object if it does not exist yet.
     */
    public final AdapterFilter chooseFilter(List list) {
        AdapterFilterContext filterContext = this.buildAdInfo();
        for (AdapterFilter filter : (List<AdapterFilter>) list) {
            // The test flag is set only for test filters reached before a match. For the list [A,
            // TEST_SDK] where A matches, the loop stops at A and the flag stays unset. If neither
            // matches, the flag is set and null is returned.
            if (filter.getFilterType() == AdapterFilters.TEST_SDK_FILTER) {
                this.getVerification().testVerifySdk = true;
            }
            if (filter.shouldFilter(filterContext)) {
                filter.getFilterType().getFilterId();
                filter.getReason();
                return filter;
            }
        }
        return null;
    }
}
