/*
 * Stand-in for the zk ad engine (lk_view.BitmapView): an engine view that shows a picture decoded
 * from the ad's files (source.basePath) with its options; refresh() redraws it, and interactive
 * tells whether it takes touches.
 */
package com.zk.adengine.lk_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.zk.adengine.lk_sdkwrapper.SdkWrapper;

public class BitmapView extends View {
    public final BitmapFactory.Options options = new BitmapFactory.Options();
    public SdkWrapper source;
    public Bitmap bitmap;
    public boolean interactive;

    public BitmapView(Context context) {
        super(context);
    }

    public void refresh() {
        postInvalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0f, 0f, null);
        }
    }
}
