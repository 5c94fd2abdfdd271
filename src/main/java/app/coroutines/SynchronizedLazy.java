/*
 * A lazy value holder using double-checked locking, with SuspendRunner.lazyInstance as the marker
 * for a value that has not been computed.
 */
package app.coroutines;

// Computes the value once under a lock; reset() makes the next getValue() compute it again.
public final class SynchronizedLazy {

    public final kotlin.jvm.functions.Function0 initializer;
    public final Object lock;
    /**
     * Volatile, so the first read in getValue, taken without the lock, sees a value written under
     * the lock by another thread.
     */
    public volatile Object value;

    public SynchronizedLazy(kotlin.jvm.functions.Function0 initializer) {
        this.initializer = initializer;
        this.lock = new Object();
        this.value = SuspendRunner.lazyInstance;
    }

    public final Object getValue() {
        Object obj = this.value;
        SuspendRunner uninitialized = SuspendRunner.lazyInstance;
        if (!Nd.s.a(obj, uninitialized)) {
            return obj;
        }
        Object current;
        // The value is checked again under the lock, so a thread that waited does not run the
        // initializer after another thread has stored a result. If the initializer throws, the
        // marker stays in place and the next call tries again.
        synchronized (this.lock) {
            current = this.value;
            if (Nd.s.a(current, uninitialized)) {
                current = this.initializer.invoke();
                this.value = current;
            }
        }
        return current;
    }

    public final void reset() {
        Object obj = this.value;
        if (Nd.s.a(obj, SuspendRunner.lazyInstance)) {
            return;
        }
        synchronized (this.lock) {
            this.value = SuspendRunner.lazyInstance;
        }
    }
}
