/*
 * Not Bugsnag's code: the step the shrinker left under this name that a cross-promotion offer's
 * click runs on a worker thread (offer, context, listener, and the progress dialog shown
 * meanwhile). Its work on the offer needs the project's GWOfferData and IxbeNiaCallback, which the
 * project does not have yet; until then it only ends the wait, closing the dialog on the main
 * thread.
 */
package com.bugsnag.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class z0_2 implements Runnable {
    private final Dialog dialog;

    public z0_2(Object offer, Context context, Object listener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
