/*
 * Touch handler for one button of an AlertDialogView: buttonKind picks accept (0), neutral (1),
 * buy (2) or, for any other value, cancel. Each branch first runs the base touch handling, then
 * acts only when the view has both the matching listener and an attached dialog; answers reach the
 * activity through the DialogAnswerAction's state and counter, and the dialog is dismissed, or
 * cancelled for the cancel kind.
 */
package app.dialog2;

import android.view.MotionEvent;
import android.view.View;

import app.dispatch3.MultiTypeHandler;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.gui.dialog.AlertDialogView;

import frame.FrameListener;
import promo.PromoHolder;
import touch.TouchDelegateBase;

public final class DialogButtonListener extends TouchDelegateBase {

    public final AlertDialogView dialogView;
    public final int buttonKind;

    public DialogButtonListener(AlertDialogView dialogView) {
        super();
        buttonKind = 3; // CANCEL_BUTTON
        this.dialogView = dialogView;
    }

    public DialogButtonListener(AlertDialogView dialogView, int which) {
        // This form passes true to the base class, while the cancel form uses its no-argument
        // constructor.
        super(true);
        buttonKind = which;
        this.dialogView = dialogView;
    }

    @Override
    public final void handleTouch(View v, MotionEvent event) {
        switch (buttonKind) {
            case 1: {
                super.handleTouch(v, event);

                NeutralInterface holder = dialogView.neutralListener;
                if (holder != null) {
                    BaseAlertDialog dlg = dialogView.dialog;
                    if (dlg != null) {
                        // The neutral listener must be a FrameListener whose target is a
                        // PromoHolder; otherwise the cast throws ClassCastException before the
                        // dialog is dismissed.
                        DialogAnswerAction action = (DialogAnswerAction) ((PromoHolder) ((FrameListener) holder).target).dialogAction;
                        if (action != null) {
                            action.notifyAnswered();
                        }
                        dlg.dismiss();
                    }
                }
                break;
            }
            case 2: {
                super.handleTouch(v, event);

                BuyInterface buy = dialogView.buyListener;
                if (buy != null) {
                    BaseAlertDialog dlg = dialogView.dialog;
                    if (dlg != null) {
                        // Buy order: promo video handled with false, answer reported, then
                        // dismiss, so the dialog is still open while both calls run.
                        DialogAnswer answer = (DialogAnswer) buy;
                        MultiTypeHandler main = answer.owner;
                        main.handlePromoVideo(false);
                        DialogAnswerAction action = answer.answer;
                        ((FriendsBaseActivity) action.state).onDialogAnswered(action.counter);
                        dlg.dismiss();
                    }
                }
                break;
            }
            case 0: {
                super.handleTouch(v, event);

                AcceptInterface answerable = dialogView.acceptListener;
                if (answerable != null) {
                    BaseAlertDialog dlg = dialogView.dialog;
                    if (dlg != null) {
                        DialogAnswer answer = (DialogAnswer) answerable;
                        MultiTypeHandler main = answer.owner;
                        // Accept order differs: the dialog is dismissed first, which runs its
                        // dismiss listeners, and only then is handlePromoVideo called with true
                        // and the answer reported.
                        dlg.dismiss();
                        main.handlePromoVideo(true);
                        DialogAnswerAction action = answer.answer;
                        ((FriendsBaseActivity) action.state).onDialogAnswered(action.counter);
                    }
                }
                break;
            }
            default: {
                super.handleTouch(v, event);

                if (dialogView.cancelListener != null) {
                    BaseAlertDialog dlg = dialogView.dialog;
                    if (dlg != null) {
                        // Cancel goes through BaseAlertDialog.cancel, which also cancels the host;
                        // no answer is reported.
                        dlg.cancel();
                    }
                }
                break;
            }
        }
    }
}
