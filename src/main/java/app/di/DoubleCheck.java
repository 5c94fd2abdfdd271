package app.di;

import dagger.Lazy;

import java.util.Objects;

/**
 * Caches the first value of the wrapped provider, using double-checked locking.
 */
public final class DoubleCheck implements Provider, dagger.internal.Provider, Lazy {
    /**
     * Sentinel distinct from any provided value, so a null result is also cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider provider;

    public DoubleCheck(Provider provider) {
        this.instance = UNINITIALIZED;
        this.provider = provider;
    }

    public static Lazy asDoubleCheck(Provider provider) {
        // Providers that are already Lazy are returned as they are rather than wrapped again.
        return provider instanceof Lazy ? (Lazy) provider : new DoubleCheck(Objects.requireNonNull(provider));
    }

    public static Lazy ofDelegate(javax.inject.Provider delegate) {
        delegate.getClass();
        return asDoubleCheck(new DelegatingProvider(delegate));
    }

    /**
     * Dagger's lazy(): a provider that is already Lazy is handed back as it is; any other is wrapped
     * so that its value is made once, on the first get().
     */
    public static Lazy lazy(javax.inject.Provider provider) {
        if (provider instanceof Lazy) {
            return (Lazy) provider;
        }
        return new DoubleCheck(provider instanceof Provider ? (Provider) provider : new DelegatingProvider(provider));
    }

    /**
     * Dagger's provider(): scopes the given provider, so every get() returns the first value. A
     * DoubleCheck is not wrapped twice.
     */
    public static DoubleCheck provider(javax.inject.Provider provider) {
        if (provider instanceof DoubleCheck) {
            return (DoubleCheck) provider;
        }
        return new DoubleCheck(provider instanceof Provider ? (Provider) provider : new DelegatingProvider(provider));
    }

    public static Provider doubleCheckOf(Provider provider) {
        provider.getClass();
        return (Provider) (provider instanceof DoubleCheck ? provider : new DoubleCheck(provider));
    }

    @Override
    public final Object get() {
        Object t = this.instance;
        Object obj = UNINITIALIZED;
        // Fast path reads the volatile field without locking.
        if (t != obj) {
            return t;
        }
        synchronized (this) {
            t = this.instance;
            if (t == obj) {
                t = this.provider.get();
                Object t2 = this.instance;
                // provider.get may re-enter this method; a different value stored meanwhile means
                // a dependency cycle.
                if (t2 != obj && t2 != t) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + t2 + " & " + t + ". This is likely due to a circular dependency.");
                }
                this.instance = t;
                // Dropped once cached, so the provider never runs again and can be collected.
                this.provider = null;
            }
        }
        return t;
    }
}
