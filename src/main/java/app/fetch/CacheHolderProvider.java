/*
 * Factory whose get returns a new, empty CacheHolder on every call.
 */
package app.fetch;

import dagger.internal.Factory;

public final class CacheHolderProvider implements Factory {
    @Override
    public Object get() {
        return new CacheHolder();
    }
}
