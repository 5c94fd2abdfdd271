/*
 * Adapts any javax.inject.Provider to this package's Provider type by forwarding each get() to the
 * wrapped one.
 */
package app.di;

public final class DelegatingProvider implements Provider {
    public final javax.inject.Provider delegate;

    public DelegatingProvider(javax.inject.Provider provider) {
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
