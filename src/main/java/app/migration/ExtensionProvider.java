/*
 * Runs the load-and-collect loop for PluginContract over an empty candidate array, so no load call
 * happens. get returns null whenever the collected list has zero or one entry, and throws
 * IllegalStateException when it has two or more.
 */
package app.migration;

import android.content.Context;

import loading.Loadable;
import plugin.PluginContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ExtensionProvider implements dagger.internal.Factory {
	public final dagger.internal.InstanceFactory provider;

	public ExtensionProvider(dagger.internal.InstanceFactory provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		Context context = (Context) provider.get();
		ContextHolder.companion.getClass();
		Nd.s.f(context, "context");
		Object next;
		Iterator<PluginContract> iterator;
		try {
			// An empty array gives an iterator with no elements, so the while loop below never
			// enters its body.
			iterator = Arrays.asList(new PluginContract[0]).iterator();
		} catch (Throwable th) {
			throw new ServiceConfigurationError(th.getMessage(), th);
		}
		ArrayList arrayList = com.vivo.ad.nativead.i.k(iterator, "iterator(...)");
		while (iterator.hasNext()) {
			PluginContract loadable = iterator.next();
			((Loadable) loadable).load(context);
			arrayList.add(loadable);
		}
		// Callers always receive null from this branch, so anything injected with this binding
		// must accept a missing PluginContract.
		if (arrayList.size() <= 1) {
			// The single implementation, if any, is loaded but not returned.
			next = xd.y_2.N1(arrayList);
			return null;
		}
		throw new IllegalStateException("Multiple implementations available when expecting only one for: '" + PluginContract.class.getName() + "'");
	}
}
