/*
 * Not Bugsnag's code: the step the shrinker left under this name that a cross-promotion offer's
 * click runs on a worker thread (offer, context, listener, and the progress dialog shown
 * meanwhile). Like the grid offer's click step, it opens the offer's action URL when an app can
 * take it, and otherwise its click URL with the grid position (row and column, when both are
 * set); then it closes the dialog on the main thread. The click itself was logged before this
 * step was posted.
 */
package com.bugsnag.android;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ixtenix.felis.ixbenia.data.GWOfferData;

import app.ixbenia.IxbeNiaAdCallbacks;

public final class z0_2 implements Runnable {
    private final GWOfferData offer;
    private final Context context;
    private final IxbeNiaAdCallbacks listener;
    private final Dialog dialog;

    public z0_2(GWOfferData offer, Context context, IxbeNiaAdCallbacks listener, Dialog dialog) {
        this.offer = offer;
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Intent action = viewIntent(offer.getActionUrl());
        final Intent intent = action != null ? action : viewIntent(clickUrl());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (intent != null) {
                    try {
                        context.startActivity(intent);
                    } catch (RuntimeException e) {
                        // the app that resolved the link refused it; the dialog still closes
                    }
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The click URL, with "&lx=row&ly=column" appended when both are set (-1 means unset).
     */
    private String clickUrl() {
        String url = offer.getClickUrl();
        if (url == null || url.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder(url);
        if (offer.getRowIdx() != -1 && offer.getColIdx() != -1) {
            builder.append("&lx=").append(offer.getRowIdx()).append("&ly=").append(offer.getColIdx());
        }
        return builder.toString();
    }

    /**
     * A view intent for the URL when some installed app can take it, else null.
     */
    private Intent viewIntent(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }
}
