/*
 * Discovers SystemFeature implementations at runtime with ServiceLoader, using SystemFeature's own
 * class loader. Each one is loaded with the Context and all are returned as a list in discovery
 * order. An empty result is allowed. Each entry must implement Loadable, or the cast throws.
 */
package app.migration;

import android.content.Context;

import loading.Loadable;

import com.ixtenix.felis.core.info.systemfeature.SystemFeature;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ServiceLoader;

public final class SystemFeatureProvider implements dagger.internal.Factory {
	public final dagger.internal.InstanceFactory provider;

	public SystemFeatureProvider(dagger.internal.InstanceFactory provider) {
		this.provider = provider;
	}

	@Override
	public Object get() {
		Context context = (Context) provider.get();
		ContextHolder.companion.getClass();
		Nd.s.f(context, "context");
		Iterator it = ServiceLoader.load(SystemFeature.class, SystemFeature.class.getClassLoader()).iterator();
		ArrayList arrayList = com.vivo.ad.nativead.i.k(it, "iterator(...)");
		while (it.hasNext()) {
			Object next = it.next();
			((Loadable) next).load(context);
			arrayList.add(next);
		}
		return arrayList;
	}
}
