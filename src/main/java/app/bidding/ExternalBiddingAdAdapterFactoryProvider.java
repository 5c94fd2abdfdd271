/*
 * Builds a new ExternalBiddingAdAdapterFactory on each get call from two injected providers, whose
 * results are cast to AppServices and FilterFactory.
 */
package app.bidding;

import app.di.ScopedProvider;

import app.ads.loader.AppServices;

import ads.factory.FilterFactory;

import javax.inject.Provider;

import com.ixtenix.inventory.navidad.adapters.bidding.ExternalBiddingAdAdapterFactory;

public final class ExternalBiddingAdAdapterFactoryProvider implements ScopedProvider {

	public final Provider bidderProvider;
	public final Provider configProvider;

	public ExternalBiddingAdAdapterFactoryProvider(Provider bidderProvider, Provider configProvider) {
		this.bidderProvider = bidderProvider;
		this.configProvider = configProvider;
	}

	/**
	 * Asks both providers again on every call, so no factory is cached here; a provider yielding
	 * another type fails with ClassCastException.
	 */
	@Override
	public Object get() {
		AppServices appServices = (AppServices) bidderProvider.get();
		FilterFactory filterFactory = (FilterFactory) configProvider.get();

        return new ExternalBiddingAdAdapterFactory(appServices, filterFactory);
	}

}
