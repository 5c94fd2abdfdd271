/*
 * Not Bugsnag's code: a step of the zk ad engine's background picker that the shrinker left under
 * this name. Run on the render thread, it shows the picture decoded from one cached ad resource
 * (path, index resIndex) on the view, as its picture if it is an ImageView and as its background
 * otherwise.
 */
package com.bugsnag.android;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

public final class b_2 implements Runnable {
    private final View view;
    private final Bitmap bitmap;

    public b_2(Handler decoder, String resIndex, View view, String path, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (view == null || bitmap == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}
