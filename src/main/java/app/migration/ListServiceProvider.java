/*
 * Loads each CoroutineHolder candidate with the Context and returns them all as a list. Unlike the
 * single-implementation providers, any number of entries is accepted and nothing throws for having
 * several.
 */
package app.migration;

import android.content.Context;

import loading.Loadable;
import app.prefs.CoroutineHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ListServiceProvider implements dagger.internal.Factory {
	public final dagger.internal.InstanceFactory provider;

	public ListServiceProvider(dagger.internal.InstanceFactory provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		Context context = (Context) provider.get();
		CommonProviders.companion.getClass();
		Nd.s.f(context, "context");
		Iterator<CoroutineHolder> it;
		try {
			// With an empty candidate array the loop never runs, so the loop adds nothing to the
			// returned list.
			it = Arrays.asList(new CoroutineHolder[0]).iterator();
		} catch (Throwable th) {
			throw new ServiceConfigurationError(th.getMessage(), th);
		}
		ArrayList arrayList = com.vivo.ad.nativead.i.k(it, "iterator(...)");
		while (it.hasNext()) {
			CoroutineHolder loadable = it.next();
			((Loadable) loadable).load(context);
			arrayList.add(loadable);
		}
		return arrayList;
	}
}
