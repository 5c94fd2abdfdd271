/*
 * Keeps one value per activity in a concurrent map and builds it from the caller's initializer on
 * the first request. On a miss, it also posts a MultiTask of kind 0 to the activity's UI thread,
 * which adds a lifecycle observer holding this cache and the activity.
 */
package app.coroutines;

import androidx.activity.ComponentActivity;

import java.util.concurrent.ConcurrentHashMap;

public final class ActivityScopedCache {

    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    // Returns the cached value for the given activity, creating it via 'initializer' if absent.
    public final Object getOrCreate(ComponentActivity activity, kotlin.jvm.functions.Function0 initializer) {
        Nd.s.f(activity, "activity");
        Object existing = this.cache.get(activity);
        if (existing == null) {
            ValueHolder holder = new ValueHolder(initializer.invoke());
            activity.runOnUiThread(new MultiTask(0, activity, this));
            // If two threads miss at once, both run the initializer. putIfAbsent keeps the first
            // holder stored, and every caller returns that holder's value.
            ValueHolder previous = (ValueHolder) this.cache.putIfAbsent(activity, holder);
            return (previous != null ? previous : holder).value;
        }
        return ((ValueHolder) existing).value;
    }
}
