package app.imageloader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.coroutines.ActivityScopedCache;

/**
 * Lifecycle observer whose 'kind' selects what happens when its owner is destroyed. Kind 4 (added
 * by ActivityScopedCache for each activity it holds a value for) drops that activity's value.
 */
public final class ActivityLifecycleObserver implements DefaultLifecycleObserver {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActivityLifecycleObserver(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (kind == 4) {
            ((ActivityScopedCache) target).cache.remove(argument);
        }
        owner.getLifecycle().removeObserver(this);
    }
}
