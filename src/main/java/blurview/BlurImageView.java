package blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import app.indicator.IndicatorImageView;

/**
 * An image shown over a blurred copy of itself. Three layers, bottom to top: the background, the
 * frame that gets the blurred bitmap, and the image. The blur (blurRadius, 10 when not positive)
 * is made off the main thread and set on the frame on the main thread.
 */
public class BlurImageView extends FrameLayout {
    public float blurRadius;
    public final IndicatorImageView backgroundView;
    public final IndicatorImageView frameView;
    public final IndicatorImageView imageView;

    public BlurImageView(Context context) {
        super(context);
        backgroundView = new IndicatorImageView(context);
        frameView = new IndicatorImageView(context);
        imageView = new IndicatorImageView(context);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static Context contextOf(BlurImageView view) {
        return view.getContext();
    }

    public static View getHostView(BlurImageView view) {
        return view;
    }

    public static IndicatorImageView getImageView(BlurImageView view) {
        return view.imageView;
    }

    public static IndicatorImageView getBackgroundView(BlurImageView view) {
        return view.backgroundView;
    }

    public static IndicatorImageView getFrameView(BlurImageView view) {
        return view.frameView;
    }

    /** Shows the drawable (the blurred copy) in the frame layer. */
    public void applyBackground(Drawable drawable) {
        frameView.setBackground(drawable);
    }
}
