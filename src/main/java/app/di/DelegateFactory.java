/*
 * Lets a provider be handed out before the provider it forwards to exists: setDelegate fills the
 * delegate once, and get() forwards to it, throwing IllegalStateException until then.
 */
package app.di;

/**
 * Provider whose delegate is set once, after construction.
 */
public final class DelegateFactory implements ScopedProvider {
    public Provider delegate;

    public static void setDelegate(Provider provider, Provider provider2) {
        // The first argument must be a DelegateFactory, or the cast throws ClassCastException.
        DelegateFactory delegateFactory = (DelegateFactory) provider;
        // A second setDelegate call throws, so the delegate cannot be swapped after wiring.
        if (delegateFactory.delegate != null) {
            throw new IllegalStateException();
        }
        delegateFactory.delegate = provider2;
    }

    @Override
    public final Object get() {
        javax.inject.Provider provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
