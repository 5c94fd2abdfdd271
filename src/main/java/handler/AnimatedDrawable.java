package handler;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawable that plays frames: its handler (a DispatchHandler of type 0) gets the start and end
 * messages, and a TaskRunnable of mode 7 redraws it. listeners are told when the animation starts
 * and ends.
 */
public abstract class AnimatedDrawable extends Drawable implements Animatable2 {
    public final List<Animatable2.AnimationCallback> listeners = new ArrayList<>();

    @Override
    public void registerAnimationCallback(Animatable2.AnimationCallback callback) {
        listeners.add(callback);
    }

    @Override
    public boolean unregisterAnimationCallback(Animatable2.AnimationCallback callback) {
        return listeners.remove(callback);
    }

    @Override
    public void clearAnimationCallbacks() {
        listeners.clear();
    }
}
