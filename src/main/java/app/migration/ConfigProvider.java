/*
 * Returns the single LazyConsentDelegate.INSTANCE on every call and creates nothing.
 */
package app.migration;

import app.consent.delegate.LazyConsentDelegate;

public final class ConfigProvider implements dagger.internal.Factory {
	@Override
	public Object get() {
		return LazyConsentDelegate.INSTANCE;
	}
}
