package com.ixtenix.talkingfriends.gui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.dialog2.AcceptInterface;
import app.dialog2.BaseAlertDialog;
import app.dialog2.BuyInterface;
import app.dialog2.DialogButtonListener;
import app.dialog2.DialogHost;
import app.dialog2.NeutralInterface;

import com.ixtenix.talkingfriends.R;

/**
 * The game's alert: a view that is its own dialog content (getDialogView returns this). Once a
 * dialog is attached, its accept, neutral, buy and cancel buttons reach their listeners through
 * DialogButtonListener; a button whose listener is unset does nothing.
 */
public class AlertDialogView extends RelativeLayout implements DialogHost {

    public AcceptInterface acceptListener;
    public NeutralInterface neutralListener;
    public BuyInterface buyListener;
    public DialogInterface.OnCancelListener cancelListener;

    public BaseAlertDialog dialog;
    public boolean dialogAttached;

    public AlertDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the buttons to the dialog; PopupDialog calls it once, before the first show.
     */
    public void attachDialog(BaseAlertDialog dialog) {
        this.dialog = dialog;
        this.dialogAttached = true;
        setButtonListener(R.id.dialogAcceptButton, new DialogButtonListener(this, 0));
        setButtonListener(R.id.dialogNeutralButton, new DialogButtonListener(this, 1));
        setButtonListener(R.id.dialogBuyButton, new DialogButtonListener(this, 2));
        setButtonListener(R.id.dialogCancelButton, new DialogButtonListener(this));
    }

    private void setButtonListener(int id, View.OnTouchListener listener) {
        // A layout may leave out the buttons its alert has no use for.
        View button = findViewById(id);
        if (button != null) {
            button.setOnTouchListener(listener);
        }
    }

    /**
     * A closed alert keeps no answer callbacks; the attached dialog stays for a later show.
     */
    @Override
    public void dismiss() {
        acceptListener = null;
        neutralListener = null;
        buyListener = null;
        cancelListener = null;
    }

    @Override
    public void cancel() {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public View getDialogView() {
        return this;
    }
}
