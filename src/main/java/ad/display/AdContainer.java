/*
 * Runs the refresh cycle of one ad slot. A RefreshTimer whose listener is the container drives it.
 * At each step the container takes the head entry from its display strategy's queue and works out
 * that entry's phase from the elapsed time and the unit's show and hide delays. It then posts
 * AdDisplayTask steps that show, refresh or hide the overlay. applyDisplayState moves the slot
 * between SHOW, PAUSE and HIDE, and attach sets the overlay and request before the first SHOW.
 * When there is no strategy or no entry, the timer retries with a growing delay.
 */
package ad.display;

import ads.refresh.RefreshTimer;
import ads.verify.AsyncTaskQueue;
import ads.verify.TaskExecutorService;

import app.ads.loader.AppServices;
import app.adprovider.AdAdapter;
import app.adprovider.AdProvider;
import app.adprovider.ProviderConfig;
import lifecycle.AppLifecycleHolder;
import app.rtb.ContainerRequest;
import app.adcache.AdUnitEntry;
import app.adcache.AdUnitQueue;
import app.adcache.AdUnitState;
import app.news.CanvasSurfaceBase;
import ad.events.AdEventJsonBuilder;
import ad.rtb.renderer.RtbNativeAdapter;

import ce.A_2;

import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.inventory.navidad.core.common.running.ContainerDisplayStates;

import app.interstitial.DispatchLambda;

import display.state.DisplayStateHolder;

import overlay.TimedOverlay;

import adlayout.AdContainerView;
import adlayout.AdPresenter;

import placement.PlacementSpec;

import ads.rules.AdStopChecker;
import displaystrategy.AdDisplayStrategy;
import displaystrategy.AdDisplayStrategyFactory;
import ads.rules.StopAdRule;

import app.util.cache.DispatchRunnable;

import ads.type.AdType;

import ads.config.PersistenceServiceImpl;
import com.ixtenix.inventory.navidad.o7.config.InventoryConfig;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;

import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public final class AdContainer extends AdDisplayBase implements ProviderConfig {
    /**
     * Three seconds (3000 ms). It is the wait before retrying while there is no strategy, and the
     * retry base that getCurrentRecord gives a best-rank display.
     */
    public static final long INITIAL_DELAY = TimeUnit.SECONDS.toMillis(3L);
    public final AdUnits adUnits;
    public final AdPresenter overlay;
    public final RefreshTimer timer;
    public final DisplayStateHolder visibilityPolicy;
    /**
     * The unit of the last head entry scheduleNextDisplay found. Tasks 1 and 9 show it, and the
     * HIDE path reports it to the request.
     */
    public AdDisplayHandler currentAd;
    /**
     * Backoff multiplier for empty retries, from 1 up to maxDelayMultiplier; it goes back to 1
     * when an entry in ordinal 0 is shown.
     */
    public long displayDelay = 1L;
    /**
     * Cap for displayDelay; scheduleNextDisplay replaces it with the strategy's maxRetryFactor
     * whenever that is positive.
     */
    public long maxDelayMultiplier = 3L;
    /**
     * The display strategy the container works by (its storage and placement); null until the
     * stored ads config names one for the unit, and the container retries after INITIAL_DELAY.
     */
    public AdDisplayStrategy currentRecord;

    public AdContainer(AdDisplayStrategyFactory adRuntimeContext, AdContainerRenderer adContainerRenderer, TaskExecutorService taskExecutorService, AdPresenter adOverlay, AppServices appServices, AdEventJsonBuilder adEventJsonBuilder, AdUnits adUnits, DisplayStateHolder displayStateHolder, AppLifecycleHolder appLifecycleHolder) {
        super(adRuntimeContext, adContainerRenderer, taskExecutorService, appServices, adEventJsonBuilder);
        this.adUnits = adUnits;
        this.overlay = adOverlay;
        this.visibilityPolicy = displayStateHolder;
        // Each container gets its own java.util.Timer thread, named with the next value of a
        // shared atomic counter so no two timer threads share a name.
        RefreshTimer refreshTimer = new RefreshTimer();
        refreshTimer.listener = this;
        refreshTimer.timer = new Timer("navidad-b-timer-" + RefreshTimer.counter.getAndIncrement());
        this.timer = refreshTimer;
        appLifecycleHolder.register(new DispatchLambda(this, 17));
    }

    @Override
    public final void onAdLoaded(AdAdapter adAdapter, boolean z) {
        super.onAdLoaded(adAdapter, z);
        // Nothing happens when the adapter's unit limit is closed. Otherwise the timer restarts
        // for what is left of the head's show delay, but only when the loaded adapter has the
        // head's provider id and the head is an RtbNativeAdapter. For example, showDelayMs 5000
        // with 2000 ms elapsed restarts it for 3000 ms.
        if (!adAdapter.isAdUnitLimitClosed()) {
            AdDisplayStrategy currentRecord = getCurrentRecord();
            if (currentRecord == null) {
                return;
            }
            CanvasSurfaceBase surface = (CanvasSurfaceBase) currentRecord;
            AdUnitEntry head = ((AdUnitQueue) surface.storageController).findFirst((PlacementSpec) surface.placement);
            if (head == null) {
                return;
            }
            AdDisplayHandler entryAd = (AdDisplayHandler) head.unit;
            if (((AdProvider) entryAd).adProviderId.equals(((AdProvider) adAdapter).adProviderId) && entryAd instanceof RtbNativeAdapter) {
                long showDelayMs = ((BaseAdUnit) head.unit).showDelayMs;
                RefreshTimer refreshTimer = this.timer;
                refreshTimer.start(showDelayMs - refreshTimer.getElapsedMillis(), false);
            }
        }
    }

    @Override
    public final void onAdFailed(AdAdapter adAdapter) {
        super.onAdFailed(adAdapter);
        if (adAdapter.isAdUnitLimitClosed()) {
            return;
        }
        // Follow-up work is queued as DispatchRunnable kind 8. trySend does not block, and its result
        // goes to A_2.a.
        DispatchRunnable task = new DispatchRunnable(8, this, adAdapter);
        A_2.a(((AsyncTaskQueue) this.taskExecutor).trySend(task));
    }

    @Override
    public final void onAdShown(AdAdapter adAdapter, String str) {
        super.onAdShown(adAdapter, str);
        // Same follow-up as onAdFailed, also skipped when the unit limit is closed.
        if (adAdapter.isAdUnitLimitClosed()) {
            return;
        }
        DispatchRunnable task = new DispatchRunnable(8, this, adAdapter);
        A_2.a(((AsyncTaskQueue) this.taskExecutor).trySend(task));
    }

    @Override
    public final void onPaused() {
        // Marks the presenter hidden and hides both the label and the close container; a null
        // presenter or view is skipped.
        AdPresenter overlayBase = this.overlay;
        if (overlayBase != null) {
            overlayBase.hidden = true;
            AdContainerView overlayView = overlayBase.container;
            if (overlayView != null) {
                overlayView.labelContainer.setVisibility(View.GONE);
                overlayView.closeContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onResumed() {
        // Unlike onPaused, this expects a non-null overlay; it clears hidden before restoring one
        // container.
        AdPresenter overlayBase = this.overlay;
        overlayBase.hidden = false;
        AdContainerView overlayView = overlayBase.container;
        if (overlayView != null) {
            // Only the view that isCollapsed selects becomes visible again (0 is View.VISIBLE).
            if (overlayView.isCollapsed) {
                overlayView.labelContainer.setVisibility(View.VISIBLE);
            } else {
                overlayView.closeContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final AdUnits getAdUnits() {
        return this.adUnits;
    }

    @Override
    public final AdStorageManager getStorageManager() {
        return this.storageManager;
    }

    public final void applyDisplayState(ContainerDisplayStates containerDisplayStates) {
        AdUnits adUnits = this.adUnits;
        Objects.toString(adUnits);
        AsyncTaskQueue asyncTaskQueue = (AsyncTaskQueue) this.taskExecutor;
        // Must run on the main thread; the check comes before any state or view changes.
        asyncTaskQueue.assertMainThread();
        DisplayStateHolder displayStateHolder = this.visibilityPolicy;
        AdPresenter adOverlay = this.overlay;
        // For a displaying TimedOverlay, the timer is first pushed close to the head's hide delay
        // so the current ad ends soon. isDisplaying here reads the old state, because transitionTo
        // only runs below.
        if (adOverlay instanceof TimedOverlay) {
            Objects.toString(adUnits);
            if (!displayStateHolder.isDisplaying()) {
                Objects.toString(adUnits);
            } else {
                AdDisplayStrategy currentRecord = getCurrentRecord();
                if (currentRecord != null) {
                    CanvasSurfaceBase surface = (CanvasSurfaceBase) currentRecord;
                    AdUnitEntry head = ((AdUnitQueue) surface.storageController).findFirst((PlacementSpec) surface.placement);
                    if (head == null) {
                        Objects.toString(adUnits);
                    } else if (head.unit.isAdUnitLimitClosed()) {
                        Objects.toString(adUnits);
                    } else {
                        Objects.toString(adUnits);
                        // restart slightly before the hide delay runs out
                        long j = (long) (((BaseAdUnit) head.unit).hideDelayMs * 0.975d);
                        RefreshTimer refreshTimer = this.timer;
                        synchronized (refreshTimer) {
                            refreshTimer.pause();
                            refreshTimer.elapsedMillis = j;
                            refreshTimer.lastStartMillis = System.currentTimeMillis();
                        }
                        // With elapsed forced to 97.5% of hideDelayMs, scheduleNextDisplay(true)
                        // re-derives the phase unless the entry is READY. For hideDelayMs 40000
                        // and showDelayMs 5000, elapsed 39000 gives ENDING with about 1000 ms left
                        // on the timer.
                        scheduleNextDisplay(true);
                    }
                }
            }
        }
        // The new state is set before the overlay hides, so the tasks queued below see it.
        displayStateHolder.transitionTo(containerDisplayStates);
        adOverlay.hideAd(this.storageContainer, adUnits);
        ContainerDisplayStates hide = ContainerDisplayStates.HIDE;
        // On HIDE the overlay's view is removed from any ViewManager parent and the presenter
        // drops its parent, so a later attach can add the view again.
        if (containerDisplayStates == hide) {
            View view = adOverlay.container;
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewManager) {
                    ((ViewManager) parent).removeView(view);
                }
            }
            adOverlay.parentView = null;
        }
        // Task 8 pauses the refresh timer. It is queued without blocking for every state, SHOW
        // included; attach then queues task 3 to start scheduling.
        AdDisplayTask task = new AdDisplayTask(this, 8);
        A_2.a(asyncTaskQueue.trySend(task));
        Objects.toString(adUnits);
        AdType type = adUnits.getType();
        StopAdRule.instance.getClass();
        AdStopChecker.isAdTypeStopped(type);
        // On HIDE the request hears that the current ad was hidden and is then dropped, so no
        // later show is reported until attach sets a new request.
        if (containerDisplayStates == hide) {
            AdDisplayHandler adDisplayHandler = this.currentAd;
            if (adDisplayHandler != null) {
                ContainerRequest containerRequest = this.containerRequest;
                if (containerRequest != null) {
                    containerRequest.notifyHidden(adUnits, ((AdProvider) adDisplayHandler).adProviderId, false);
                }
            }
            this.containerRequest = null;
        }
        Objects.toString(adUnits);
    }

    /**
     * Picks the next step from the head entry's phase and arms the timer for it; z asks for the
     * phase to be recomputed from the timer's elapsed time. The strategy must be an
     * AdBestRankDisplay, or the cast on the next line throws ClassCastException.
     */
    public final void scheduleNextDisplay(boolean z) {
        AdUnits adUnits = this.adUnits;
        Objects.toString(adUnits);
        AdBestRankDisplay display = (AdBestRankDisplay) getCurrentRecord();
        RefreshTimer refreshTimer = this.timer;
        if (display == null) {
            Objects.toString(adUnits);
            // No strategy yet, so retry after INITIAL_DELAY.
            refreshTimer.start(INITIAL_DELAY, true);
            return;
        }
        long j = display.maxRetryFactor;
        if (j > 0L) {
            this.maxDelayMultiplier = j;
        }
        AdStorageManager renderer = (AdContainerRenderer) this.storageManager;
        PlacementSpec adPlacement = (PlacementSpec) display.placement;
        AdUnitState adUnitState = AdUnitState.DISPLAYED;
        AdUnitState adUnitState2 = AdUnitState.ENDING;
        AdUnitEntry adUnitEntry = ((AdUnitQueue) display.storageController).findFirst(adPlacement);
        long j2 = display.retryDelayMs;
        // Empty queue: the renderer gets null, and the retry waits retryDelayMs times
        // displayDelay, which then grows by one up to the cap. With 3000 ms and cap 3 the waits
        // are 3000, 6000, 9000, 9000 ms.
        if (adUnitEntry == null) {
            Objects.toString(adUnits);
            renderer.loadAd(null);
            refreshTimer.start(j2 * this.displayDelay, false);
            long j3 = this.displayDelay;
            long j4 = this.maxDelayMultiplier;
            if (j3 < j4) {
                this.displayDelay = j3 + 1L;
            }
            return;
        }
        AdAdapter adAdapter = adUnitEntry.unit;
        this.currentAd = (AdDisplayHandler) adAdapter;
        // The phase is recomputed only when asked for and the entry is not READY; a READY entry
        // keeps its state.
        boolean z2 = z && adUnitEntry.state != AdUnitState.READY;
        AdUnitState adUnitState3 = AdUnitState.COMPLETED;
        if (z2) {
            long elapsedMillis = refreshTimer.getElapsedMillis();
            adUnitEntry.timestamp = elapsedMillis;
            BaseAdUnit baseAdUnit = (BaseAdUnit) adAdapter;
            // Phase by elapsed time: before showDelayMs it is DISPLAYED, before hideDelayMs
            // ENDING, after that COMPLETED. For example, show 5000, hide 30000 and elapsed 12000
            // give ENDING.
            adUnitEntry.state = elapsedMillis < baseAdUnit.showDelayMs ? adUnitState : elapsedMillis < baseAdUnit.hideDelayMs ? adUnitState2 : adUnitState3;
            renderer.loadAd(adUnitEntry);
            ((AdProvider) adAdapter).getClass();
        }
        // The branches go by the enum ordinal, so reordering the AdUnitState constants changes
        // which branch runs. Ordinals above 3 do nothing and leave the timer as it is.
        int ordinal = adUnitEntry.state.ordinal();
        TaskExecutorService taskExecutor = this.taskExecutor;
        if (ordinal != 0) {
            // Ordinal 1: refresh the overlay (task 10) and wake when the show delay is used up.
            if (ordinal == 1) {
                Objects.toString(adUnits);
                ((AsyncTaskQueue) taskExecutor).postOnMain(new AdDisplayTask(this, 10));
                refreshTimer.start(((BaseAdUnit) adAdapter).showDelayMs - refreshTimer.getElapsedMillis(), false);
            } else if (ordinal != 2) {
                // Ordinal 3: a recomputing call runs once more without recomputing, which ends the
                // recursion. A plain call shows via task 1 and backs off like an empty queue.
                if (ordinal == 3) {
                    Objects.toString(adUnits);
                    if (z) {
                        scheduleNextDisplay(false);
                    } else {
                        ((AsyncTaskQueue) taskExecutor).postOnMain(new AdDisplayTask(this, 1));
                        Objects.toString(adUnits);
                        refreshTimer.start(j2 * this.displayDelay, false);
                        long j5 = this.displayDelay;
                        long j6 = this.maxDelayMultiplier;
                        if (j5 < j6) {
                            this.displayDelay = j5 + 1L;
                        }
                    }
                }
            } else {
                // Ordinal 2: task 11 falls to AdDisplayTask's default case, and the timer waits
                // out the rest of hideDelayMs.
                Objects.toString(adUnits);
                ((AsyncTaskQueue) taskExecutor).postOnMain(new AdDisplayTask(this, 11));
                refreshTimer.start(((BaseAdUnit) adAdapter).hideDelayMs - refreshTimer.getElapsedMillis(), false);
            }
        } else {
            // Ordinal 0: backoff resets and the entry starts at time 0, so its phase is DISPLAYED
            // when showDelayMs is positive. Task 9 shows the ad and tells the request, and the
            // timer then runs the full show delay.
            Objects.toString(adUnits);
            this.displayDelay = 1L;
            adUnitEntry.timestamp = 0L;
            BaseAdUnit baseAdUnit = (BaseAdUnit) adAdapter;
            adUnitEntry.state = 0L < baseAdUnit.showDelayMs ? adUnitState : 0L < baseAdUnit.hideDelayMs ? adUnitState2 : adUnitState3;
            renderer.loadAd(adUnitEntry);
            ((AdProvider) adAdapter).getClass();
            showNext(adUnitEntry);
            ((AsyncTaskQueue) taskExecutor).postOnMain(new AdDisplayTask(this, 9));
            refreshTimer.start(((BaseAdUnit) adAdapter).showDelayMs, true);
        }
        Objects.toString(adUnits);
    }

    public final AdDisplayStrategy getCurrentRecord() {
        if (this.currentRecord == null) {
            // Made from the unit's config once there is one; a best-rank display asks the queue
            // with a fresh spec and waits INITIAL_DELAY between empty tries.
            InventoryConfig config = ((PersistenceServiceImpl) this.storageContainer.persistenceService).getConfig();
            AdDisplayStrategy strategy = this.strategyFactory.getAdDisplayStrategy(config != null ? config.findAdUnit(this.adUnits) : null);
            if (strategy instanceof AdBestRankDisplay) {
                AdBestRankDisplay display = (AdBestRankDisplay) strategy;
                display.placement = display.createSpec();
                display.retryDelayMs = INITIAL_DELAY;
            }
            // A null strategy leaves the field null, so each call looks up the config again until
            // one is found.
            this.currentRecord = strategy;
        }
        return this.currentRecord;
    }

    /**
     * Shows the unit's ads in the view group: the overlay is attached there, the request hears of
     * each shown and hidden ad, and the container goes to SHOW. Must run on the main thread; the
     * first display is queued after the state's own tasks. AdDisplayTask 0 (HIDE) undoes it.
     */
    public final void attach(ViewGroup viewGroup, Activity activity, ContainerRequest request) {
        this.overlay.attachTo(viewGroup, activity);
        this.containerRequest = request;
        applyDisplayState(ContainerDisplayStates.SHOW);
        A_2.a(((AsyncTaskQueue) this.taskExecutor).trySend(new AdDisplayTask(this, 3)));
    }

    /**
     * Runs when the head entry is shown afresh, before the show task is posted.
     */
    public final void showNext(AdUnitEntry adUnitEntry) {
        // No file shows what the container does before a fresh show.
    }
}
