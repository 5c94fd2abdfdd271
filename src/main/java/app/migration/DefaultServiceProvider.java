/*
 * Produces the ServicePlugin for injection. A Context from the instance factory is passed to load
 * on each entry of a fixed one-element candidate list that holds a new DefaultServicePlugin. The
 * collected entry chosen from the list is returned cast to ServicePlugin. Unlike the consent
 * provider, there is no fallback when that choice is null.
 */
package app.migration;

import android.content.Context;

import loading.Loadable;
import pluginimpl.DefaultServicePlugin;
import plugins.ServicePlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class DefaultServiceProvider implements dagger.internal.Factory {
	public final dagger.internal.InstanceFactory provider;

	public DefaultServiceProvider(dagger.internal.InstanceFactory provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		Context context = (Context) provider.get();
		CommonProviders.companion.getClass();
		Nd.s.f(context, "context");
		Object next;
		Iterator<ServicePlugin> it;
		try {
			it = Arrays.asList(new ServicePlugin[]{new DefaultServicePlugin()}).iterator();
		} catch (Throwable th) {
			throw new ServiceConfigurationError(th.getMessage(), th);
		}
		ArrayList arrayList = com.vivo.ad.nativead.i.k(it, "iterator(...)");
		while (it.hasNext()) {
			ServicePlugin loadable = it.next();
			((Loadable) loadable).load(context);
			arrayList.add(loadable);
		}
		// Two or more collected entries throw IllegalStateException naming ServicePlugin.
		if (arrayList.size() <= 1) {
			next = xd.y_2.N1(arrayList);
			return (ServicePlugin) next;
		}
		throw new IllegalStateException("Multiple implementations available when expecting only one for: '" + ServicePlugin.class.getName() + "'");
	}
}
