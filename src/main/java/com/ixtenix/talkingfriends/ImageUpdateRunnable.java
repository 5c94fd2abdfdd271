/*
 * Runnable whose kind picks both the task and the payload type. Kind 0 sets a Bitmap on the shared
 * image view, kind 1 also makes it visible, and any other kind treats the payload as a Context and
 * clears stored lists.
 */
package com.ixtenix.talkingfriends;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.ixtenix.talkingginger.TalkingGingerApplication;

import storage.LocalStore;

public final class ImageUpdateRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public ImageUpdateRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 change a view, so they must run on the main thread; a payload of
                // the wrong type throws ClassCastException.
                TalkingGingerApplication.imageView.setImageBitmap((Bitmap) this.payload);
                break;
            }
            case 1:
                TalkingGingerApplication.imageView.setImageBitmap((Bitmap) this.payload);
                TalkingGingerApplication.imageView.setVisibility(View.VISIBLE);
                break;
            default: {
                Context context = (Context) this.payload;
                LocalStore.clear(context, "grid.addOnList");
                LocalStore.clear(context, "grid.addOnListH");
                LocalStore.clear(context, "videoLists");
                LocalStore.clear(context, "videoLists");
            }
        }
    }
}
