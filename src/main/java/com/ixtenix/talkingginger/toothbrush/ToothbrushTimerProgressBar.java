/*
 * Draws a brushing countdown over the base image. The bar is cropped to the fraction of time left,
 * the clock text is rounded up to whole seconds, and a dial is rotated a quarter turn each second.
 * The drawing reads only its public fields, so the owner sets the bitmaps, rects, paints and times
 * and then invalidates the view.
 */
package com.ixtenix.talkingginger.toothbrush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Locale;

public class ToothbrushTimerProgressBar extends AppCompatImageView {
    public Paint textPaint;
    public Paint dialPaint;
    public Bitmap progressBitmap;
    public Bitmap handleBitmap;
    public Bitmap leftBitmap;

    public Bitmap dialBitmap;
    public long totalTime;
    public long elapsedTime;
    public float textY;
    public Rect srcRect;
    public Rect dstRect;
    public boolean running;

    public ToothbrushTimerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until the progress bitmap is set only the base image is drawn; after that, the other
        // bitmaps, rects and paints must be set as well.
        if (progressBitmap == null)
            return;

        // k is the share of time left; with total 120000 and elapsed 30000, k is 0.75, and the
        // source keeps the left 75 % of the bitmap's width.
        float k = (float)(totalTime - elapsedTime) / totalTime;

        srcRect.left = 0;
        srcRect.right = (int)(k * progressBitmap.getWidth());
        srcRect.bottom =  progressBitmap.getHeight();
        srcRect.top = 0;

        int off = (int)(getWidth() - handleBitmap.getWidth());
        dstRect.left = leftBitmap.getWidth() + off;
        dstRect.right = dstRect.left + (int)(srcRect.right + off);
        dstRect.bottom = (int)srcRect.bottom;
        dstRect.top = 0;

        canvas.drawBitmap(progressBitmap, srcRect, dstRect, null);

        // Adding one second rounds the shown time up: elapsed 59500 gives 60500, shown as "1:00";
        // the cap keeps it at the total.
        long drawTime = elapsedTime + 1000;
        if (drawTime > totalTime) {
            drawTime = totalTime;
        }

        String time = String.format(Locale.US, "%1d:%02d", drawTime / 60000, (drawTime % 60000) / 1000);
        canvas.drawText(time, dialBitmap.getWidth() / 4.8f, dialBitmap.getHeight() / 2 + textY / 4.0f, textPaint);

        // The dial turns a quarter turn every second
        float INITIAL_ANGLE = -22.5f;
        // With elapsed 2500 ms, n is 2 and the angle is -22.5 - 180 = -202.5 degrees, turned about
        // the dial's centre and drawn at the view's origin.
        int n = (int)(elapsedTime / 1000);
        n %= 4;

        float angle = INITIAL_ANGLE - 90 * n;

        Matrix matrix = new Matrix();
        matrix.postRotate(angle,
                dialBitmap.getWidth() / 2,
                dialBitmap.getHeight() / 2);
        canvas.drawBitmap(dialBitmap, matrix, dialPaint);
    }
}
