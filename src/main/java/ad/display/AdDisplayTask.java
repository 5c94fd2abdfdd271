/*
 * One step of an AdContainer's cycle, chosen by an int action and run later from the container's
 * task queue. Actions 0 and 7 move the container to HIDE and PAUSE, and 8 pauses its timer.
 * Actions 2 to 6 lead to scheduleNextDisplay. Actions 1, 9, 10 and any other tell the overlay what
 * to show. Show steps, and actions 2 and 5, do nothing while the DisplayStateHolder is not
 * displaying.
 */
package ad.display;

import app.adprovider.AdAdapter;
import app.adprovider.AdProvider;

import ads.verify.AsyncTaskQueue;

import ce.A_2;

import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.inventory.navidad.core.common.running.ContainerDisplayStates;

import display.state.DisplayStateHolder;

import java.util.Objects;

import ads.type.AdType;

import adlayout.AdPresenter;

import ads.rules.AdStopChecker;
import ads.rules.StopAdRule;

import app.ads.loader.AppServices;
import app.rtb.ContainerRequest;

public final class AdDisplayTask implements Runnable {
    public final int action;
    public final AdContainer container;

    public AdDisplayTask(AdContainer adContainer, int i) {
        this.action = i;
        this.container = adContainer;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                AdContainer adContainer = this.container;
                adContainer.getClass();
                adContainer.applyDisplayState(ContainerDisplayStates.HIDE);
                return;
            }
            case 1: {
                AdContainer adContainer = this.container;
                DisplayStateHolder visibilityPolicy = adContainer.visibilityPolicy;
                boolean displaying = visibilityPolicy.isDisplaying();
                AdUnits adUnits = adContainer.adUnits;
                AppServices storageContainer = adContainer.storageContainer;
                AdPresenter overlay = adContainer.overlay;
                // The current ad goes to the overlay only when its provider id contains
                // "o7offline". Any other ad, or none, leads to showAd with null when displaying.
                if (displaying) {
                    AdDisplayHandler currentAd = adContainer.currentAd;
                    if (currentAd != null && ((AdProvider) currentAd).adProviderId.contains("o7offline")) {
                        overlay.showAd(adContainer.currentAd, storageContainer, adUnits, adContainer);
                        return;
                    }
                }
                if (visibilityPolicy.isDisplaying()) {
                    overlay.showAd(null, storageContainer, adUnits, adContainer);
                }
                return;
            }
            case 2: {
                AdContainer adContainer = this.container;
                if (!adContainer.visibilityPolicy.isDisplaying()) {
                    Objects.toString(adContainer.adUnits);
                } else {
                    // Passes true, so the head entry's phase is recomputed from the timer.
                    adContainer.scheduleNextDisplay(true);
                }
                return;
            }
            // Actions 3, 4 and 6 do the same thing: schedule without recomputing the phase.
            case 3:
                this.container.scheduleNextDisplay(false);
                return;
            case 4:
                this.container.scheduleNextDisplay(false);
                return;
            case 5: {
                AdContainer adContainer = this.container;
                if (!adContainer.visibilityPolicy.isDisplaying()) {
                    Objects.toString(adContainer.adUnits);
                } else {
                    // Queues action 3 instead of scheduling inline, so it runs after the work
                    // already in the queue.
                    AdDisplayTask task = new AdDisplayTask(adContainer, 3);
                    A_2.a(((AsyncTaskQueue) adContainer.taskExecutor).trySend(task));
                }
                return;
            }
            case 6:
                this.container.scheduleNextDisplay(false);
                return;
            case 7: {
                AdContainer adContainer = this.container;
                adContainer.getClass();
                adContainer.applyDisplayState(ContainerDisplayStates.PAUSE);
                return;
            }
            case 8:
                this.container.timer.pause();
                return;
            case 9: {
                AdContainer adContainer = this.container;
                AdUnits adUnits = adContainer.adUnits;
                AdType type = adUnits.getType();
                StopAdRule.instance.getClass();
                boolean stopped = AdStopChecker.isAdTypeStopped(type);
                // Shows the current ad only while displaying and only when its ad type is not
                // stopped. It then reports the ad as shown, with its provider id and show flag, if
                // a request is attached.
                if (adContainer.visibilityPolicy.isDisplaying() && !stopped) {
                    AdDisplayHandler currentAd = adContainer.currentAd;
                    adContainer.overlay.showAd(currentAd, adContainer.storageContainer, adUnits, adContainer);
                    ContainerRequest containerRequest = adContainer.containerRequest;
                    if (containerRequest != null) {
                        Objects.toString(adUnits);
                        AdAdapter shownAd = adContainer.currentAd;
                        containerRequest.notifyShown(adUnits, ((AdProvider) shownAd).adProviderId, shownAd.getShowFlag());
                    }
                }
                return;
            }
            case 10: {
                AdContainer adContainer = this.container;
                if (adContainer.visibilityPolicy.isDisplaying()) {
                    adContainer.overlay.showAd(null, adContainer.storageContainer, adContainer.adUnits, adContainer);
                }
                return;
            }
            // Action 11, which scheduleNextDisplay posts in the ending phase, and any unknown
            // action show with null, like action 10.
            default: {
                AdContainer adContainer = this.container;
                if (adContainer.visibilityPolicy.isDisplaying()) {
                    adContainer.overlay.showAd(null, adContainer.storageContainer, adContainer.adUnits, adContainer);
                }
                return;
            }
        }
    }
}
