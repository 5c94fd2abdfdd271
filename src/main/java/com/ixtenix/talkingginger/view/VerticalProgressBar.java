package com.ixtenix.talkingginger.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One of the HUD's progress bars (drying, showering, brushing): its image fills up from the bottom
 * by the completed percent, which the HUD passes uncapped, so it is drawn full from 100 on. While
 * the HUD animates it, the image and the background are the two animations it was given.
 */
public class VerticalProgressBar extends ImageView {

    public int completed;

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompleted(int percent) {
        completed = percent;
        invalidate();
    }

    /**
     * Shows the two animations (the image and the background) and starts them.
     */
    public void startAnimation(int imageRes, int backgroundRes) {
        setImageResource(imageRes);
        setBackgroundResource(backgroundRes);
        start(getDrawable());
        start(getBackground());
    }

    /**
     * Stops the animations; the bar keeps their current frames.
     */
    public void stopAnimation() {
        stop(getDrawable());
        stop(getBackground());
    }

    private static void start(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    private static void stop(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int filled = height * Math.max(0, Math.min(completed, 100)) / 100;
        canvas.save();
        canvas.clipRect(0, height - filled, getWidth(), height);
        super.onDraw(canvas);
        canvas.restore();
    }
}
