/*
 * Dagger factory that builds a new UriFactory on each get call, with no caching.
 */
package app.links;

public final class UriFactoryProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new UriFactory();
    }
}
