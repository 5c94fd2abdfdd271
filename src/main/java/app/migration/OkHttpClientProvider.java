package app.migration;

import app.buildinfo.EnvironmentInfo;
import app.hpl.ServiceDiscovery;
import app.coroutines.DispatcherExecutorService;
import interceptors.EnvironmentInterceptor;
import interceptor.LocalhostInterceptor;
import interceptor.RetryInterceptor;
import interceptors.ServiceDiscoveryInterceptor;
import app.model.RequestManager;
import app.service.ClockProvider;
import me.T_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OkHttpClientProvider implements dagger.internal.Factory {
	public final javax.inject.Provider provider;
	public final EnvironmentInfoProvider environmentInfoProvider;
	public final InternalDiscoveryProvider serviceDiscoveryProvider;
	public final javax.inject.Provider dispatcherProvider;
	public final InterceptorListProvider interceptorsProvider;

	public OkHttpClientProvider(javax.inject.Provider provider, EnvironmentInfoProvider environmentInfoProvider, InternalDiscoveryProvider serviceDiscoveryProvider, javax.inject.Provider dispatcherProvider, InterceptorListProvider interceptorsProvider) {
		this.provider = provider;
		this.environmentInfoProvider = environmentInfoProvider;
		this.serviceDiscoveryProvider = serviceDiscoveryProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.interceptorsProvider = interceptorsProvider;
	}

	/**
	 * Builds a new client on every call, starting from a default one, then applies fixed timeouts,
	 * an executor and interceptors.
	 */
	@Override
	public Object get() {
		kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) provider.get();
		EnvironmentInfo environmentInfo = (EnvironmentInfo) environmentInfoProvider.get();
		ServiceDiscovery serviceDiscoveryProvider = (ServiceDiscovery) this.serviceDiscoveryProvider.get();
		// Although it comes from dispatcherProvider, this value is a ClockProvider and goes to
		// LocalhostInterceptor.
		ClockProvider commonQueryParamsProvider = (ClockProvider) dispatcherProvider.get();
		List interceptorsProvider = (List) this.interceptorsProvider.get();
		CoreProviders.companion.getClass();
		Nd.s.f(dispatcher, "dispatcher");
		Nd.s.f(environmentInfo, "environmentInfo");
		Nd.s.f(serviceDiscoveryProvider, "serviceDiscovery");
		Nd.s.f(commonQueryParamsProvider, "commonQueryParamsProvider");
		Nd.s.f(interceptorsProvider, "customInterceptors");
		T_2 baseClient = new T_2();
		me.Q_2 builder = new me.Q_2();
		// Every builder field starts as a copy of the default client's, so later lines change only
		// what they set.
		builder.a = baseClient.c;
		builder.b = baseClient.d;
		xd.x_2.s1(builder.c, (Iterable) baseClient.e);
		xd.x_2.s1(builder.d, (Iterable) baseClient.f);
		builder.e = baseClient.g;
		builder.f = baseClient.h;
		builder.g = baseClient.i;
		builder.h = baseClient.j;
		builder.i = baseClient.k;
		builder.j = baseClient.l;
		builder.k = baseClient.m;
		builder.l = baseClient.n_2;
		builder.m = baseClient.o;
		builder.n_2 = baseClient.p;
		builder.o = baseClient.q;
		builder.p = baseClient.r;
		builder.q = baseClient.s_2;
		builder.r = baseClient.t;
		builder.s_2 = baseClient.u;
		builder.t = baseClient.v;
		builder.u = baseClient.w;
		builder.v = baseClient.x;
		builder.w = baseClient.y;
		builder.x = baseClient.z;
		builder.y = baseClient.A;
		builder.z = baseClient.B;
		builder.A = baseClient.C;
		TimeUnit timeUnit = TimeUnit.MILLISECONDS;
		Nd.s.f(timeUnit, "unit");
		// y and x are both set from 30000 ms, which is 30 seconds.
		builder.y = ne.b_2.b(30000L, timeUnit);
		builder.x = ne.b_2.b(30000L, timeUnit);
		// Replaces the a copied above with one built on the injected dispatcher.
		builder.a = new RequestManager(new DispatcherExecutorService(dispatcher));
		// Interceptors are added in this order: retry, environment, localhost, service discovery.
		builder.a(new RetryInterceptor(0));
		builder.a(new EnvironmentInterceptor(environmentInfo));
		builder.a(new LocalhostInterceptor(commonQueryParamsProvider));
		builder.a(new ServiceDiscoveryInterceptor(serviceDiscoveryProvider));
		Iterator it = ((Iterable) interceptorsProvider).iterator();
		// With no custom interceptors, the client is built from the configured builder.
		if (!it.hasNext()) {
			return new T_2(builder);
		}
		// A custom interceptor is never added: null throws NullPointerException, anything else ClassCastException.
		if (it.next() == null) {
			builder.a(null);
			throw null;
		}
		throw new ClassCastException();
	}
}
