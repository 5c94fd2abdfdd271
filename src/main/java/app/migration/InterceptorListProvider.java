/*
 * Builds the list of custom interceptors. Each CustomInterceptor candidate gets the Context
 * through load and is appended in iteration order. The whole list is returned with no limit on its
 * size.
 */
package app.migration;

import android.content.Context;

import interceptors.CustomInterceptor;
import loading.Loadable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class InterceptorListProvider implements dagger.internal.Factory {
	public final dagger.internal.InstanceFactory provider;

	public InterceptorListProvider(dagger.internal.InstanceFactory provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		Context context = (Context) provider.get();
		CoreProviders.companion.getClass();
		Nd.s.f(context, "context");
		Iterator<CustomInterceptor> it;
		try {
			// The candidate array is empty, so this loop loads and appends nothing.
			it = Arrays.asList(new CustomInterceptor[0]).iterator();
		} catch (Throwable th) {
			throw new ServiceConfigurationError(th.getMessage(), th);
		}
		ArrayList arrayList = com.vivo.ad.nativead.i.k(it, "iterator(...)");
		while (it.hasNext()) {
			CustomInterceptor loadable = it.next();
			((Loadable) loadable).load(context);
			arrayList.add(loadable);
		}
		// OkHttpClientProvider adds each interceptor of this list to the client it builds.
		return arrayList;
	}
}
