/*
 * Holds one shared ActivityScopedCache instance in a static field.
 */
package app.ixbenia;

import app.coroutines.ActivityScopedCache;

public abstract class IxbeNiaDefaults {
    public static final ActivityScopedCache cache = new ActivityScopedCache();
}
