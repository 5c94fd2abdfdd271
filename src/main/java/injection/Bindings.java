/*
 * Holds a shared Bindings singleton and one ActivityScopedCache stored in a static field named
 * logger.
 */
package injection;

import app.coroutines.ActivityScopedCache;

public final class Bindings {
    public static final Bindings instance = new Bindings();

    public static final ActivityScopedCache logger = new ActivityScopedCache();

}
