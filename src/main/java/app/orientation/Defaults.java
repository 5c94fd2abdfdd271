/*
 * Holds one ActivityScopedCache, created at class initialisation and shared statically.
 */
package app.orientation;

import app.coroutines.ActivityScopedCache;

public abstract class Defaults {
    public static final ActivityScopedCache defaultReporter = new ActivityScopedCache();
}
