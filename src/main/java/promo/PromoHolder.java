package promo;

import app.dialog2.DialogAnswerAction;

import com.ixtenix.talkingfriends.FriendsBaseActivity;

/**
 * What an opened alert answers to: the activity that opened it and the action its neutral answer
 * runs (DialogButtonListener calls dialogAction.notifyAnswered).
 */
public final class PromoHolder {

    public final FriendsBaseActivity activity;
    public final DialogAnswerAction dialogAction;

    public PromoHolder(FriendsBaseActivity activity, DialogAnswerAction dialogAction) {
        this.activity = activity;
        this.dialogAction = dialogAction;
    }
}
