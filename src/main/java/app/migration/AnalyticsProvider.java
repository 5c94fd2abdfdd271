/*
 * Passes the AnalyticsEventSink from the wrapped provider straight through as the injected value.
 * The cast throws ClassCastException if the provider yields another type.
 */
package app.migration;

import app.analytics.AnalyticsEventSink;

public final class AnalyticsProvider implements dagger.internal.Factory {
	public final dagger.internal.Provider provider;

	public AnalyticsProvider(dagger.internal.Provider provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		AnalyticsEventSink analyticsInternal = (AnalyticsEventSink) provider.get();
		CommonProviders.companion.getClass();
		Nd.s.f(analyticsInternal, "analyticsInternal");
		return analyticsInternal;
	}
}
