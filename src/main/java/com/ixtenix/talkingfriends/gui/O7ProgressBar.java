package com.ixtenix.talkingfriends.gui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress bar drawn from bitmaps: a background, a progress strip over it and an image in the
 * middle, with a spinning loadingView shown instead of the image while nothing is known yet, and a
 * line of text. The owner sets resources and the three drawable ids, then calls start(); it
 * drops the bitmaps by setting them to null.
 */
public class O7ProgressBar extends FrameLayout {

    public Resources resources;
    public int backgroundResId;
    public int imageResId;
    public int progressResId;

    public Bitmap backgroundBitmap;
    public Bitmap imageBitmap;
    public Bitmap progressBitmap;

    public final ImageView imageView;
    public final ProgressBar loadingView;
    public final TextView textView;

    /** How much of the bar the progress strip covers, from 0 to 100; all of it until set. */
    public double percentage = 100;

    private final Rect dst = new Rect();

    public O7ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        loadingView = new ProgressBar(context);
        textView = new TextView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    /** Decodes the bitmaps the ids name, puts the image in imageView and shows the bar. */
    public void start() {
        Resources res = resources != null ? resources : getResources();
        backgroundBitmap = backgroundResId != 0 ? BitmapFactory.decodeResource(res, backgroundResId) : null;
        imageBitmap = imageResId != 0 ? BitmapFactory.decodeResource(res, imageResId) : null;
        progressBitmap = progressResId != 0 ? BitmapFactory.decodeResource(res, progressResId) : null;
        imageView.setImageBitmap(imageBitmap);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
        invalidate();
    }

    public void setProgressText(int resId) {
        textView.setText(resId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dst.set(0, 0, getWidth(), getHeight());
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, dst, null);
        }
        if (progressBitmap != null) {
            // The strip is drawn over the whole bar and cut at the percentage.
            canvas.save();
            canvas.clipRect(0, 0, (int) (getWidth() * percentage / 100), getHeight());
            canvas.drawBitmap(progressBitmap, null, dst, null);
            canvas.restore();
        }
    }
}
