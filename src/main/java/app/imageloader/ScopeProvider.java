/*
 * Supplies a Deferred value; DiskCacheProvider returns the one it was built with.
 */
package app.imageloader;

import kotlinx.coroutines.Deferred;

public interface ScopeProvider {
    Deferred getScope();
}
