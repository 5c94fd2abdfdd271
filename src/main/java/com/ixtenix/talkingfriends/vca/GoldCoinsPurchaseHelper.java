/*
 * Coordinates gold-coin rewards and purchases. It starts store purchases by full pack id, maps
 * completed purchases back to packs, grants a timed daily reward and shows a reward bubble with
 * the signed coin amount. Rewards and seizures that arrive before the IAP pack catalog is ready
 * are held in an insertion-ordered queue, which processEnqueuedItems replays later. Bubbles
 * requested while bubbles are disabled add up into a pending amount that triggerPendingBubble
 * shows in one go. Pack amounts, texts and prices are looked up in IapPackManager under the pack's
 * full id and the item name "coins".
 */
package com.ixtenix.talkingfriends.vca;

import registry.Logger;
import registry.StringKeyRegistry;

import billing.PurchaseListener;
import billing.BillingManager;
import billing.ConfigApi;
import billing.ProductPurchase;

import app.event.EventBus;
import app.event.EventListener;

import app.popup.PopupCallback;
import app.popup.PopupController;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.ixtenix.talkingfriends.ChatMessage;
import com.ixtenix.talkingfriends.gui.PopupView;
import com.ixtenix.talkingfriends.iap.IapPackManager;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.addon.AddOnManager;

import rewards.GoldCoinsOfferReward;
import rewards.GoldCoinsPackReward;
import rewards.GoldCoinsPackSeizure;
import rewards.VcaManager;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

import app.media.Preconditions;

import app.prefs.PreferencesHelper;

@Keep
public class GoldCoinsPurchaseHelper implements EventListener {

    /**
     * Minimum gap between daily rewards: 18 × 60 × 60 × 1000 = 64,800,000 ms, which still fits in
     * an int before widening.
     */
    private static final long DAILY_REWARD_LIMIT_MS = 18 * 60 * 60 * 1000;
    private static final Logger logMarker = StringKeyRegistry.getOrCreate("GoldCoinsPurchaseHelper");

    // preference keys
    private static final String PREF_LAST_DAILY_REWARD_MS = "lastDailyGcRewardMs";

    private final FriendsBaseActivity activity;
    private final EventBus eventBus;
    private final BillingManager felisBilling = BillingManager.INSTANCE;
    private VcaManager vcaManager;
    private final IapPackManager iapPackManager;
    private AddOnManager addOnManager;
    private final PurchaseListener purchaseUpdatedListener = this::onPurchase;

    /**
     * While this is false, showBubble only adds to the pending fields below instead of showing
     * anything.
     */
    private boolean bubbleEnabled = true;
    private PopupController bubble;
    /**
     * Running sum of amounts deferred while bubbles are disabled; it may be negative.
     */
    private int pendingBubbleAmount = 0;
    private boolean pendingBubbleIsFree = false;
    private Bitmap pendingBubbleAppIcon;
    /**
     * Created on the first deferral. The LinkedHashSet keeps arrival order and ignores an entry
     * equal to one already queued.
     */
    private Set<Object> goldCoinsQueue;

    public GoldCoinsPurchaseHelper(FriendsBaseActivity activity, EventBus eventBus, VcaManager vcaManager, IapPackManager iapPackManager, AddOnManager addOnManager) {
        this(activity, eventBus, vcaManager, iapPackManager);

        Preconditions.checkNotNull(addOnManager, "addOnManager must not be null");

        throw null;
    }

    public GoldCoinsPurchaseHelper(FriendsBaseActivity activity, EventBus eventBus, VcaManager vcaManager, IapPackManager iapPackManager) {

        this.activity = activity;
        this.eventBus = eventBus;
        this.iapPackManager = iapPackManager;

        Preconditions.checkNotNull(activity, "activity must not be null");
        Preconditions.checkNotNull(vcaManager, "vcaManager must not be null");

        throw null;
    }

    /**
     * Serves as each bubble's close listener; it hands the exit to the activity and always reports
     * true.
     */
    public boolean exitBubble(){

        activity.onGoldCoinsBubbleExitPress();

        return true;
    }

    /**
     * Only product ids that map to a GoldCoinsPack are considered, and only ProductPurchase
     * results grant the pack; other ConfigApi kinds are ignored.
     */
    public void onPurchase(ConfigApi rc) {

        String puchaseId = rc.product.getId();
        GoldCoinsPack goldCoinsPack = GoldCoinsPack.valueFromId(activity, puchaseId);

        if (goldCoinsPack == null) {
            return;
        }

        rc.toString();
        if (rc instanceof ProductPurchase) {
            rewardGoldCoinsPack(new GoldCoinsPackReward(goldCoinsPack));
        }

    }

    /**
     * These convenience overloads fill in a null icon and/or n = false before reaching the
     * four-argument form.
     */
    private void showBubble(int amount, boolean free) {
        showBubble(amount, free, null);
    }

    private void showBubble(int amount, boolean free, Bitmap appIcon) {
        showBubble(amount, free, appIcon, false);
    }

    private void showBubble(int amount, boolean free, boolean n) {
        showBubble(amount, free, null, n);
    }

    /**
     * The store receives the full id, so BAG is requested as the prefix resource followed by
     * ".goldcoins.bag".
     */
    public void buy(GoldCoinsPack goldCoinsPack) {
        String productId = goldCoinsPack.getFullId(activity);

        BillingManager.purchase(activity, felisBilling, productId);
    }

    /**
     * Reads an integer gcAdjust from the stored balanceAndStock JSON. Missing JSON, a parse error,
     * a missing key or a zero adjustment all return without any change.
     */
    public void checkAndGiveAdjustedGoldCoins() {

        SharedPreferences pref = PreferencesHelper.getPreferences(activity.getApplicationContext());
        String balanceAndStockJson = pref.getString("balanceAndStock", null);
        if (balanceAndStockJson == null) return;
        int gcAdjust;
        try { gcAdjust = new JSONObject(balanceAndStockJson).getInt("gcAdjust"); } catch (Exception e) { return; }
        if(gcAdjust == 0) return;

        throw null;

    }

    /**
     * On the very first call the stored time is 0, so no reward is given but the current time is
     * saved, which starts the clock.
     */
    public void checkAndGiveDailyGoldCoinsReward() {

        SharedPreferences pref = PreferencesHelper.getPreferences(activity.getApplicationContext());

        // Daily reward
        long lastDailyRewardMs = pref.getLong(PREF_LAST_DAILY_REWARD_MS, 0L);
        long currTsMs = System.currentTimeMillis();
        if (lastDailyRewardMs > 0) {
            long dailyRewardDeltaMs = currTsMs - lastDailyRewardMs;
            // Integer division: after 17 h the count is 0 and the method returns without touching
            // the timestamp. After 40 h the count is 2, yet only one DAILY pack is granted. A
            // clock set backwards gives a count of 0 or less and also returns early.
            long dailyRewardCount = dailyRewardDeltaMs / DAILY_REWARD_LIMIT_MS;
            if (dailyRewardCount > 0) {
                rewardGoldCoinsPack(GoldCoinsPack.DAILY);
            }
            else {
                // too soon, wait next day:
                return;
            }
        }
        // Reached only on the first call and after a grant, so the next 18 h window starts now.
        pref.edit().putLong(PREF_LAST_DAILY_REWARD_MS, currTsMs).apply();
    }

    public Integer getGoldCoinsAmount(GoldCoinsPack goldCoinsPack) {
        return getGoldCoinsAmount(goldCoinsPack, null);
    }

    /**
     * A non-empty suffix selects a variant pack stored as fullId-suffix; for example, DAILY with
     * suffix "2" is looked up as "daily-2". These lookups fail the ready check until the catalog
     * has been parsed.
     */
    public Integer getGoldCoinsAmount(GoldCoinsPack goldCoinsPack, String suffix) {
        if (suffix == null || suffix.equals("")) {
            return iapPackManager.getAmount(goldCoinsPack.getFullId(activity), "coins");
        }
        else {
            return iapPackManager.getAmount(goldCoinsPack.getFullId(activity) + "-" + suffix, "coins");
        }
    }

    public String getGoldCoinsAmountText(GoldCoinsPack goldCoinsPack) {
        return iapPackManager.getAmountText(goldCoinsPack.getFullId(activity), "coins");
    }

    /**
     * Returns the store-formatted price passed in through setPrices, or null.
     */
    public String getGoldCoinsPackPrice(GoldCoinsPack goldCoinsPack) {
        return iapPackManager.getPrice(goldCoinsPack.getFullId(activity));
    }

    public Boolean isWatchAnotherBubbleShowing() {
        // True only when a bubble exists and its hidden flag is set.
        return bubble != null && bubble.hidden;
    }

    @Override
    public void onEvent(int eventId, Object data) {
        // One event id is accepted and ignored; any other id throws IllegalArgumentException.
        switch (eventId) {
            case -9:
                break;
            default:
                throw new IllegalArgumentException("Unknown eventId " + eventId);
        }
    }

    /**
     * Dispatches each queued object by type to its reward or seizure handler and removes it when
     * that handler returns false. An object of any other type throws IllegalArgumentException.
     */
    public void processEnqueuedItems() {
        if (goldCoinsQueue != null && !goldCoinsQueue.isEmpty()) {
            for (Iterator<Object> iter = goldCoinsQueue.iterator(); iter.hasNext(); ) {
                Object object = iter.next();
                boolean handled;
                if (object instanceof GoldCoinsPackReward) {
                    handled = rewardGoldCoinsPack((GoldCoinsPackReward) object);
                }
                else if (object instanceof GoldCoinsOfferReward) {
                    handled = rewardOfferGoldCoins((GoldCoinsOfferReward) object);
                }
                else if (object instanceof GoldCoinsPackSeizure) {
                    handled = seizeGoldCoinsPack((GoldCoinsPackSeizure) object);
                }
                else {
                    throw new IllegalArgumentException("Unkown object " + object);
                }
                if (!handled) {
                    iter.remove();
                }
            }
        }
    }

    public void rewardGoldCoinsPack(GoldCoinsPack goldCoinsPack) {
        rewardGoldCoinsPack(new GoldCoinsPackReward(goldCoinsPack));
    }

    public boolean rewardGoldCoinsPack(GoldCoinsPackReward pcr) {
        return rewardGoldCoinsPack(pcr, false);
    }

    /**
     * While the catalog is not ready, the reward is queued and true is returned; the delayed flag
     * is not read on that path.
     */
    public boolean rewardGoldCoinsPack(GoldCoinsPackReward goldCoinsPackReward, boolean delayed) {
        if (iapPackManager.isReady()) {
            throw null;
        }
        else {
            if (goldCoinsQueue == null) {
                goldCoinsQueue = new LinkedHashSet<>();
            }
            goldCoinsQueue.add(goldCoinsPackReward);
            return true;
        }
    }

    /**
     * These offer overloads wrap the id, amount and optional icon into a GoldCoinsOfferReward.
     */
    public void rewardOfferGoldCoins(String id, int num, boolean isPursesPurchase) {
        rewardOfferGoldCoins(new GoldCoinsOfferReward(id, num, null), isPursesPurchase);
    }

    public void rewardOfferGoldCoins(String id, int num) {
        rewardOfferGoldCoins(id, num, (Bitmap) null);
    }

    public void rewardOfferGoldCoins(String id, int num, Bitmap appIcon) {
        rewardOfferGoldCoins(new GoldCoinsOfferReward(id, num, appIcon), false);
    }

    public boolean rewardOfferGoldCoins(GoldCoinsOfferReward pcr) {
        return rewardOfferGoldCoins(pcr, false);
    }

    /**
     * A negative amount is refused with false.
     */
    public boolean rewardOfferGoldCoins(GoldCoinsOfferReward goldCoinsOfferReward, boolean isPursesPurchase) {
        if (goldCoinsOfferReward.amount >= 0) {
            throw null;
        }
        else {
            return false;
        }
    }

    public void seizeGoldCoinsPack(GoldCoinsPack goldCoinsPack) {
        seizeGoldCoinsPack(new GoldCoinsPackSeizure(goldCoinsPack));
    }

    /**
     * Mirrors the reward path: while the catalog is not ready, the seizure is queued and true is
     * returned.
     */
    public boolean seizeGoldCoinsPack(GoldCoinsPackSeizure pcr) {
        if (iapPackManager.isReady()) {
            throw null;
        }
        else {
            if (goldCoinsQueue == null) {
                goldCoinsQueue = new LinkedHashSet<>();
            }
            goldCoinsQueue.add(pcr);
            return true;
        }
    }

    public void setBubbleEnabled(boolean enabled) {
        bubbleEnabled = enabled;
    }

    /**
     * Shows the watch-again button on every non-null view of the current bubble, but only while
     * that bubble is paused.
     */
    public void showWatchAgainButtonOnBubble() {
        if (bubble != null && bubble.viewList != null) {
            for (PopupView v : (Iterable<PopupView>) bubble.viewList) {
                if (v != null && bubble.paused) {
                    v.showWatchAgainButton();
                }
            }
        }
    }

    public void showWatchAgainButtonOnBubble(PopupCallback popupCallback) {
        if (bubble != null && bubble.viewList != null) {
            for (PopupView v : (Iterable<PopupView>) bubble.viewList) {
                if (v != null && bubble.paused) {
                    v.showWatchAgainButton();
                    throw null;
                }
            }
        }
    }

    /**
     * Re-enables bubbles and shows the pending total. With nothing pending the amount is 0, so
     * showBubble returns without creating a bubble.
     */
    public void triggerPendingBubble() {
        setBubbleEnabled(true);
        showBubble(pendingBubbleAmount, pendingBubbleIsFree, pendingBubbleAppIcon);
    }


    private void showBubble(int amount, boolean free, Bitmap appIcon, boolean n) {
        // A zero amount never creates a bubble or changes the pending fields.
        if (amount == 0) return; // no need to show bubble

        if (!bubbleEnabled) {
            // show once bubbles are enabled again:
            pendingBubbleAmount += amount;
            if (free) {
                pendingBubbleIsFree = true;
            }
            if (pendingBubbleAmount < 0) {
                pendingBubbleIsFree = false;
            }
            pendingBubbleAppIcon = appIcon;
            return;
        }

        // clear trigger data:
        pendingBubbleAmount = 0;
        pendingBubbleIsFree = false;
        pendingBubbleAppIcon = null;

        // Each shown bubble replaces the reference, so isWatchAnotherBubbleShowing and the
        // watch-again methods act on the newest one only.
        bubble = new PopupController(activity, free);
        bubble.closeListener = this::exitBubble;

        // "%+,d" always prints a sign and groups digits using the default locale; for example,
        // 1500 becomes "+1,500" in an English locale.
        String amountStr = String.format("%+,d", amount);
        ChatMessage message = new ChatMessage();
        message.type = ChatMessage.MessageType.REWARD_BUBBLE;
        message.order = 2131231690;
        message.text = amountStr;
        message.avatar = appIcon;
        message.unread = n;
        bubble.messages.add(message);

        bubble.dismissed = true;
        // The bubble is not displayed directly; it is handed to the activity's shared message
        // queue.
        FriendsBaseActivity.messageQueue.enqueue(bubble);
    }
}
