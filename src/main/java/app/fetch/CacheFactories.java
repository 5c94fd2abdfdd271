/*
 * One shared CacheHolderProvider, so callers reuse a single factory object.
 */
package app.fetch;

public abstract class CacheFactories {
    public static final CacheHolderProvider DEFAULT_FACTORY = new CacheHolderProvider();
}
