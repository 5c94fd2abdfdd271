/*
 * Provider that builds a new ServiceBinding on each get(), from the AppServices and FilterFactory
 * its two injected providers return, plus the constant 1.
 */
package app.rtb;

import app.di.ScopedProvider;

import app.ads.loader.AppServices;

import ads.factory.FilterFactory;

import app.binding.ServiceBinding;

import javax.inject.Provider;

public final class RtbFactory implements ScopedProvider {
    public final Provider configProvider;
    public final Provider loaderProvider;

    public RtbFactory(Provider configProvider2, Provider provider) {
        configProvider = configProvider2;
        loaderProvider = provider;
    }

    @Override
    public Object get() {
        Object obj = configProvider.get();
        Object obj2 = loaderProvider.get();
        // Both providers are queried on every call. A casting failure is thrown if either returns
        // another type.
        return new ServiceBinding((AppServices) obj, (FilterFactory) obj2, 1);
    }
}
