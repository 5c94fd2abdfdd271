/*
 * Grants tooth pastes from offer rewards and pack purchases through ToothPasteManager, then shows
 * a reward bubble popup. The constructor registers a kind-0 PurchaseListener with billing, so
 * product purchases reach handlePackReward. Each handle method grants at once when its
 * preconditions hold; otherwise it adds the reward to pendingRewards, created on first use, and
 * returns true only in that queued case.
 */
package app.toothpaste;

import app.popup.PopupController;

import app.analytics.AnalyticsEventSink;

import app.analytics.AnalyticsLogger;

import felis.di.ServiceLocator;

import app.reflect.GlErrorChecker;

import checks.ContinuationUtils;

import rewards.BannerAdapter;

import com.ixtenix.talkingfriends.iap.IapPackManager;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.ChatMessage;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.toothpaste.ToothPastePack;
import com.ixtenix.talkingginger.toothpaste.ToothPasteState;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Class for handling requests for rewards of tooth pastes.
 * Can handle:
 *  - IAP product for buying only tooth pastes
 *  - Offer Provider rewards
 *
 * Is responsible also for reward bubble view.
 *
 * @see ToothPastePack
 */
public final class ToothPasteRewardHandler {

    public final Main main;
    public final ToothPasteManager toothPasteManager;
    public final IapPackManager iapPackManager;
    public LinkedHashSet pendingRewards;
    public PopupController bubble;
    /**
     * When true, showRewardBubble builds a popup; when false, it only accumulates into
     * pendingAmount and bubbleShown.
     */
    public boolean firstRun = true;

    public int pendingAmount = 0;
    public boolean bubbleShown = false;

    public ToothPasteRewardHandler(final Main main,
                                   final ToothPasteManager toothPasteManager,
                                   final IapPackManager iapPackManager) {
        PurchaseListener purchaseListener = new PurchaseListener(this, 0);
        this.main = main;
        this.toothPasteManager = toothPasteManager;
        this.iapPackManager = iapPackManager;

        // Runs before the billing registration, so a null manager fails before any purchase
        // callback can reach this handler.
        ContinuationUtils.checkNotNull(toothPasteManager, "toothPasteManager must not be null");

        // IAP listener
        main.felisBilling.addPurchaseListener(purchaseListener);
    }

    /**
     * Get amount of tooth pastes for given tooth paste pack.
     */
    public Integer getAmount(final ToothPastePack pack) {
        return iapPackManager.getAmount(pack.getId(), "toothpaste");
    }

    /**
     * Handle offer reward request.
     *
     * @param reward non null reward
     * @return true if the reward was queued for later
     */
    public boolean handleOfferReward(final ToothPasteOfferReward reward, boolean unread) {
        // Zero or negative amounts return false at once, before the state check, so they are never
        // queued.
        if (reward.amount <= 0) {
            return false;
        }

        if (toothPasteManager.state != null) {
            final String offerProviderId = reward.offerProviderId;
            toothPasteManager.grantFreePastes(reward.amount, offerProviderId);

            if (reward.showBubble) {
                boolean free = ToothPastePack.OFFER.isFree();
                this.showRewardBubble(reward.amount, free, unread);
            }
        } else {
            // postpone grant until the state is loaded
            if (pendingRewards == null) {
                pendingRewards = new LinkedHashSet();
            }
            // The same reward object added twice is stored once; distinct objects with equal
            // fields are both kept, since ToothPasteOfferReward does not override equals.
            pendingRewards.add(reward);
            return true;
        }

        return false;
    }

    public boolean handlePackReward(final ToothPastePackReward reward) {
        // A grant needs a ready pack manager, to supply the amount, and a loaded state; otherwise
        // the reward is queued at the end.
        if (iapPackManager.isReady() && toothPasteManager.state != null) {
            ToothPastePack pack = null;
            boolean z;

            pack = reward.toothPastePack;
            Integer amount = getAmount(pack);
            if (amount == null) {
                amount = getAmount(pack);
            }
            if (amount == null) {
                z = false;
            } else {
                z = amount > 0;
            }

            if (z) {
                String id = pack.getId();

                switch (pack) {
                    // FIRST_INSTALL and FACEBOOK_LIKE grant through grantFreePastes, then log an
                    // analytics event with the pack id, the amount and the number read from state
                    // after the grant.
                    case FIRST_INSTALL: {
                        toothPasteManager.grantFreePastes(amount, id);
                        AnalyticsEventSink sink = ServiceLocator.getAnalytics();
                        ((AnalyticsLogger) sink).logEvent(new BannerAdapter(null, pack.getId(), Long.valueOf(amount.intValue()), Long.valueOf(this.toothPasteManager.state.getNumber())));
                        break;
                    }
                    case FACEBOOK_LIKE: {
                        // The rewarded flag is set before grantFreePastes saves the state; a
                        // repeat returns false with no grant and no bubble.
                        if (!this.toothPasteManager.state.isFacebookLikeRewarded()) {
                            this.toothPasteManager.state.setFacebookLikeRewarded(true);
                            this.toothPasteManager.grantFreePastes(amount, id);
                            AnalyticsEventSink sink = ServiceLocator.getAnalytics();
                            ((AnalyticsLogger) sink).logEvent(new BannerAdapter(null, pack.getId(), Long.valueOf(amount.intValue()), Long.valueOf(this.toothPasteManager.state.getNumber())));
                            break;
                        } else {
                            return false;
                        }
                    }
                    // INFINITY and UNLOCK grant nothing here but still reach the bubble below with
                    // their amount.
                    case INFINITY: {
                        break;
                    }
                    case UNLOCK: {
                        break;
                    }
                    // Purchased packs repeat grantFreePastes' steps inline with their own argument
                    // message: reject an empty id, check the count, change it, save, then notify.
                    case SMALL:
                    case MEDIUM:
                    case BIG: {
                        int count = amount;
                        if (!GlErrorChecker.hasText(id)) {
                            throw new IllegalArgumentException("tpId must not be empty");
                        }
                        ContinuationUtils.checkArgument("Must purchased >= 0 tooth pastes", count >= 0);
                        ToothPasteState state = this.toothPasteManager.state;
                        int oldNumber = state.getNumber();
                        state.changeNumber(count);
                        this.toothPasteManager.preferencesService.saveState(state);
                        this.toothPasteManager.notifyNumberChanged(oldNumber);
                        break;
                    }
                    // Any constant without its own case throws, but only after the positive-amount
                    // check; with no positive amount it returns false instead.
                    default: {
                        throw new IllegalArgumentException("Unknown tooth paste pack " + pack);
                    }
                }

                this.showRewardBubble(amount, pack.isFree(), false);
            }

            return false;
        }

        // postpone grant until the store and the state are ready
        if (this.pendingRewards == null) {
            this.pendingRewards = new LinkedHashSet();
        }

        this.pendingRewards.add(reward);
        return true;
    }

    public void showRewardBubble(int amount, boolean invertColors, boolean unread) {
        if (amount == 0 || main.isFullVersion(false)) {
            return;
        }

        // Outside the first run no popup is built: bubbleShown turns true for an inverted bubble
        // and back to false only when the running total goes negative, e.g. +5 then -8 leaves -3
        // and clears it.
        if (!this.firstRun) {
            this.pendingAmount += amount;
            if (invertColors) {
                this.bubbleShown = true;
            }
            if (this.pendingAmount >= 0) {
                return;
            }
            this.bubbleShown = false;
            return;
        }


        this.pendingAmount = 0;
        this.bubbleShown = false;
        this.bubble = new PopupController(main, invertColors);
        // Kind 0 makes closing the popup notify the rewarded-ad listener while a rewarded ad is
        // active.
        this.bubble.closeListener = new CloseListener(this, 0);
        // drawable resource of the reward icon
        int resId = 2131231469;

        // %+,d always prints a sign and groups thousands by the default locale, so 1500 becomes
        // +1,500 in English locales.
        String xp = String.format("%+,d", amount);
        PopupController popup = this.bubble;
        ChatMessage.MessageType rewardBubble = ChatMessage.MessageType.REWARD_BUBBLE;
        ArrayList elts = popup.messages;

        ChatMessage chatMessage = new ChatMessage();
        chatMessage.type = rewardBubble;
        chatMessage.order = resId;
        chatMessage.text = xp;
        chatMessage.avatar = null;
        chatMessage.unread = unread;

        elts.add(chatMessage);
        this.bubble.dismissed = true;
        FriendsBaseActivity.messageQueue.enqueue(this.bubble);
    }
}
