/*
 * Scroller that multiplies every startScroll duration by durationScale, truncating the product to
 * int, before delegating.
 */
package app.carousel;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScaledScroller extends Scroller {
    /**
     * Left at its default 0.0, every scaled duration is 0; at 1.5 a 200 ms request runs 300 ms.
     */
    public double durationScale;

    public DurationScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    // Stretches or shortens every scroll by durationScale
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (((double) duration) * this.durationScale));
    }
}
