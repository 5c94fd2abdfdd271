package app.coroutines;

// Wraps a value stored per activity in ActivityScopedCache.
public final class ValueHolder {

    /**
     * May be null; getOrCreate then returns null without running the initializer again.
     */
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
