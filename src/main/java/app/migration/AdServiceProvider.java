/*
 * Builds the ConsentManager used for injection. A Context from the instance factory is passed to
 * load on each candidate in a fixed one-element list that holds a new ComplianceManager, and each
 * candidate is then collected. The collected entry chosen from the list is returned, or a new
 * CompliancePlugin for that Context when the choice is null. More than one collected entry is an
 * error.
 */
package app.migration;

import android.content.Context;

import app.ads.config.ConsentManager;
import compliance.CompliancePlugin;
import app.compliance3.ComplianceManager;
import loading.Loadable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class AdServiceProvider implements dagger.internal.Factory {
	public final dagger.internal.InstanceFactory provider;

	public AdServiceProvider(dagger.internal.InstanceFactory provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		Context context = (Context) provider.get();
		Nd.s.f(context, "context");
		Object next;
		Iterator<ConsentManager> it;
		try {
			// Any Throwable raised while building the candidate iterator is rethrown as
			// ServiceConfigurationError, keeping its message and cause.
			it = Arrays.asList(new ConsentManager[]{new ComplianceManager()}).iterator();
		} catch (Throwable th) {
			throw new ServiceConfigurationError(th.getMessage(), th);
		}
		ArrayList arrayList = com.vivo.ad.nativead.i.k(it, "iterator(...)");
		while (it.hasNext()) {
			// Each candidate must also implement Loadable, or the cast on the next line throws
			// ClassCastException. load runs before the candidate is added to the list.
			ConsentManager loadable = it.next();
			((Loadable) loadable).load(context);
			arrayList.add(loadable);
		}
		if (arrayList.size() <= 1) {
			next = xd.y_2.N1(arrayList);
			ConsentManager consentManager = (ConsentManager) next;
			return consentManager == null ? new CompliancePlugin(context) : consentManager;
		}
		throw new IllegalStateException("Multiple implementations available when expecting only one for: '" + ConsentManager.class.getName() + "'");
	}
}
