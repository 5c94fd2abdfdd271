/*
 * Gates and tracks the game's promo dialogs. canShowDialog refuses while the loading screen shows,
 * while the app is paused or while the id is already shown, and otherwise resets both flags to
 * true. showDialog then applies the answer cooldown, soft-pauses the game, hides the banner and
 * records the dialog by id. onDialogAnswered stores the answer count and time before
 * onDialogClosed, and dismissDialog resumes the game if softPaused is set, forgets the id and
 * shows the banner again.
 */
package com.ixtenix.talkingfriends;

import android.app.Dialog;

import app.dispatch3.MultiTypeHandler;
import ixbenia.AnswerCounter;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.util.HashMap;

public abstract class PromoDialogManager {

    public final MultiTypeHandler timer;
    public final AnswerCounter answerCounter;

    /**
     * When false, showDialog skips the answer cooldown.
     */
    public boolean checkAnswered = true;
    /**
     * When false, showDialog shows without soft-pausing and without the soft-pause check.
     */
    public boolean canShow = true;

    public boolean softPaused = false;

    public final Main activity;
    /**
     * Open dialogs keyed by Integer id; a key that is present makes canShowDialog refuse that id.
     */
    public final HashMap shownDialogs = new HashMap();

    public PromoDialogManager(Main activity) {
        this.activity = activity;
        this.timer = new MultiTypeHandler(activity, 13);
        this.answerCounter = new AnswerCounter(activity);
    }

    public final Dialog showDialog(int dialogId, Dialog dialog) {
        AnswerCounter answerCounter;
        if (dialog == null) {
            return null;
        }
        // Skips the promo once one was answered or the last answer is less than 36 hours old
        if (checkAnswered && (answerCounter = this.answerCounter) != null) {
            // A missing nAnswered reads as 0, so the elapsed time is huge and only the count can
            // block; an answer given 10 hours ago still blocks.
            if (!TalkingGingerApplication.skipPromoCooldown && (answerCounter.answeredCount >= 1 || System.currentTimeMillis() - ((Main) answerCounter.context).getSharedPreferences("promoDialog", 0).getLong("nAnswered", 0L) < 129600000L)) {
                return null;
            }
        }
        FriendsBaseActivity friendsBaseActivity = this.activity;
        if (this.canShow) {
            if (friendsBaseActivity.isAppSoftPaused()) {
                return null;
            }
            friendsBaseActivity.softPause();
        }
        friendsBaseActivity.bannerAd.hideBanner();
        dialog.setOwnerActivity(friendsBaseActivity);
        dialog.show();
        // A repeated id replaces the earlier entry.
        this.shownDialogs.put(Integer.valueOf(dialogId), dialog);
        return dialog;
    }

    public abstract void onDialogClosed(int dialogId);

    public final boolean canShowDialog(int dialogId) {
        FriendsBaseActivity friendsBaseActivity = this.activity;
        if (!friendsBaseActivity.getFriendsLoadingScreen().isShown() && !friendsBaseActivity.isAppPaused()) {
            if (this.shownDialogs.containsKey(Integer.valueOf(dialogId))) {
                return false;
            }
            this.checkAnswered = true;
            this.canShow = true;
            return true;
        }
        return false;
    }

    public final void onDialogAnswered(int dialogId) {
        if (this.checkAnswered) {
            AnswerCounter answerCounter = this.answerCounter;
            // The count is bumped on the counter object, and the time goes to the promoDialog
            // preferences as nAnswered.
            answerCounter.answeredCount++;
            long currentTimeMillis = System.currentTimeMillis();
            ((Main) answerCounter.context).getSharedPreferences("promoDialog", 0).edit().putLong("nAnswered", currentTimeMillis).apply();
        }
        onDialogClosed(dialogId);
    }

    public final void dismissDialog(int dialogId) {
        FriendsBaseActivity friendsBaseActivity;
        boolean resume = this.softPaused;
        friendsBaseActivity = this.activity;
        if (resume) {
            if (friendsBaseActivity.isAppPaused()) {
                friendsBaseActivity.setAppSoftPaused(false);
            }
            friendsBaseActivity.softResume();
        }
        this.shownDialogs.remove(Integer.valueOf(dialogId));
        friendsBaseActivity.bannerAd.showBanner();
    }
}
