/*
 * Refreshes the toothpaste screens after a change, unless the roulette view is showing. It
 * re-shows paused reward bubble views and logs each showing, then updates the buy screen and the
 * HUD; both updates are skipped while the bubble is hidden. Each Main helper is optional and is
 * checked for null before use.
 */
package app.ui;

import app.analytics.AnalyticsEventSink;
import app.analytics.AnalyticsLogger;
import app.banner.AdButtonView;
import app.device.AnalyticsEvent;
import app.popup.PopupController;
import app.rewarded.RewardedVideoAnalytics;
import app.statemachine.StateMachine;
import app.toothpaste.ToothPasteRewardHandler;
import app.toothpaste.buy.BuyOption;
import app.toothpaste.buy.ToothPasteBuyController;
import app.toothpaste.buy.ToothPasteBuyPresenter;
import felis.di.ServiceLocator;

import com.ixtenix.talkingfriends.gui.PopupView;
import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.WardrobeAction;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.toothpaste.ToothPastePack;

import java.util.AbstractCollection;
import java.util.LinkedList;

public final class ToothPasteRefresher extends AdButtonView {

    public final Main main;

    public ToothPasteRefresher(Main main) {
        this.main = main;
    }

    @Override
    public final void onRefresh() {
        if (main.rouletteViewHelper != null && main.rouletteViewHelper.isShown()) {
            return;
        }
        int i = main.toothPastePurchaseHelper != null ? 1 : 0;
        PopupController hiddenCheck;
        // isShown is true only when the purchase helper and its bubble exist and the bubble's
        // hidden flag is set; it then blocks the buy-screen and HUD updates below.
        boolean isShown = i != 0 && (hiddenCheck = main.toothPastePurchaseHelper.bubble) != null && hiddenCheck.hidden;
        if (i != 0) {
            ToothPasteRewardHandler toothPasteRewardHandler = main.toothPastePurchaseHelper;
            PopupController resolveBubble = toothPasteRewardHandler.bubble;
            if (resolveBubble != null) {
                AbstractCollection popupViews = resolveBubble.viewList;
                if (popupViews != null) {
                    for (PopupView popupView : (AbstractCollection<PopupView>) popupViews) {
                        // paused is checked for each view but belongs to the bubble, so either
                        // every non-null view is shown or none is.
                        if (popupView != null && resolveBubble.paused) {
                            popupView.show();
                            RewardedVideoAnalytics rewardedVideoAnalytics = toothPasteRewardHandler.main.rewardedVideoAnalytics;
                            // Each shown view adds one to the count and logs an event with the new
                            // total, so three paused views starting from n raise it by 3 and log
                            // counts n+1, n+2 and n+3.
                            rewardedVideoAnalytics.shownCount += 1L;
                            AnalyticsEventSink analytics = ServiceLocator.getAnalytics();
                            AnalyticsEvent event = new AnalyticsEvent(rewardedVideoAnalytics.id, rewardedVideoAnalytics.shownCount);
                            ((AnalyticsLogger) analytics).log(event);
                        }
                    }
                }
            }
        }
        if (main.toothPasteBuyViewHelper != null && !isShown) {
            // parentState must be non-null here, as only the helper itself is checked.
            ToothPasteBuyPresenter toothPasteBuyPresenter = main.toothPasteBuyViewHelper.parentState;
            ToothPasteBuyController toothPasteBuyController = toothPasteBuyPresenter.controller;
            if (toothPasteBuyController != null && toothPasteBuyController.view != null) {
                // loadOptions must return a LinkedList or the cast throws; an empty list goes to
                // setItems.
                LinkedList loadOptions = (LinkedList) toothPasteBuyPresenter.loadOptions();
                // A single OFFER option skips the list and moves the state machine straight to the
                // controller's returnState.
                if (loadOptions.size() == 1 && ((BuyOption) loadOptions.get(0)).kind == ToothPastePack.OFFER) {
                    ToothPasteBuyController toothPasteBuyController2 = toothPasteBuyPresenter.controller;
                    StateMachine stateMachine = toothPasteBuyController2.stateMachine;
                    WardrobeAction action = WardrobeAction.FORWARD_DIRECT;
                    stateMachine.transitionTo(null, toothPasteBuyController2.returnState, action);
                } else {
                    toothPasteBuyPresenter.controller.view.setItems(loadOptions);
                }
            }
        }
        if (main.sceneManager != null && main.sceneManager.hud != null && main.sceneManager.hud.active && !isShown) {
            main.sceneManager.hud.refreshHud();
        }
    }

    /**
     * A rewarded video of the given provider played to its end outside the game screen: the game
     * awards the clip's toothpaste (app.dispatch.TaskRunnable kind 17).
     */
    public final void onVideoCompleted(String providerId) {
        // run is called directly, so the task executes on the caller's thread before this method
        // returns.
        new app.dispatch.TaskRunnable(17, this, providerId).run();
    }
}
