/*
 * Resolves an optional IxbeNiaCallbacks binding with the same load-and-collect loop as the
 * single-implementation providers. get ends with null whenever zero or one entry is collected, so
 * injecting this binding yields no instance.
 */
package app.migration;

import android.content.Context;

import app.ixbenia.base.IxbeNiaCallbacks;
import loading.Loadable;
import webview.PreloadWebViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class OptionalServiceProvider implements dagger.internal.Factory {
	public final dagger.internal.InstanceFactory provider;

	public OptionalServiceProvider(PreloadWebViewHolder preloadWebViewHolder, dagger.internal.InstanceFactory provider) {
		this.provider = provider;
	}

	/**
	 * Loads each IxbeNiaCallbacks with the context; two or more entries throw
	 * IllegalStateException.
	 */
	@Override
	public Object get() {
		// The Context is read first so the loop can pass it to each candidate's load.
		Context context = (Context) provider.get();
		Nd.s.f(context, "context");
		Object next;
		Iterator<IxbeNiaCallbacks> iterator;
		try {
			// The candidate array is empty, so no load call runs and the list gains nothing from
			// the loop.
			iterator = Arrays.asList(new IxbeNiaCallbacks[0]).iterator();
		} catch (Throwable th) {
			throw new ServiceConfigurationError(th.getMessage(), th);
		}
		ArrayList arrayList = com.vivo.ad.nativead.i.k(iterator, "iterator(...)");
		while (iterator.hasNext()) {
			IxbeNiaCallbacks loadable = iterator.next();
			((Loadable) loadable).load(context);
			arrayList.add(loadable);
		}
		if (arrayList.size() <= 1) {
			// The single implementation, if any, is loaded but not returned.
			next = xd.y_2.N1(arrayList);
			return null;
		}
		throw new IllegalStateException("Multiple implementations available when expecting only one for: '" + IxbeNiaCallbacks.class.getName() + "'");
	}
}
