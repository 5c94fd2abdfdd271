/*
 * Dagger factory that builds a new SessionStore on every get call, with no caching.
 */
package app.sessions;

public final class ModelProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new SessionStore();
    }
}
