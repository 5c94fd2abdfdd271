/*
 * Static calls into the platform window insets animation API. They create an animation, cast an
 * object to a control listener, set insets on a controller and start a controlled insets
 * animation.
 */
package app.coroutines;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

// Static wrappers around the platform window insets animation API.
public abstract class WindowInsetsCompat2 {

    public static WindowInsetsAnimation createAnimation(int paramInt, Interpolator paramInterpolator, long paramLong) {
        return new WindowInsetsAnimation(paramInt, paramInterpolator, paramLong);
    }

    public static WindowInsetsAnimationControlListener asControlListener(Object paramObject) {
        // This is an unchecked cast, and an object that is not a control listener fails with a
        // ClassCastException.
        return (WindowInsetsAnimationControlListener) paramObject;
    }

    public static void noop() {}

    public static void applyInsets(WindowInsetsAnimationController paramController, Insets paramInsets) {
        // Alpha 1 keeps the insets fully opaque, and a fraction of 0 reports the animation's
        // progress as its start.
        paramController.setInsetsAndAlpha(paramInsets, 1f, 0);
    }

    public static void controlInsets(WindowInsetsController paramWindowInsetsController, int paramInt, CancellationSignal paramCancellationSignal, WindowInsetsAnimationControlListener paramListener) {
        // A duration of -1 gives the animation no fixed length, and with no interpolator the
        // listener's controller drives its progress.
        paramWindowInsetsController.controlWindowInsetsAnimation(paramInt, -1L, null, paramCancellationSignal, paramListener);
    }
}
