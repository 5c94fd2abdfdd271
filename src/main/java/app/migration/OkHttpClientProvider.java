/*
 * Builds the OkHttpClient from five inputs: a coroutine dispatcher, environment info, service
 * discovery, a ClockProvider and the custom interceptor list. It starts from the builder of a
 * default client and sets the timeouts. It then swaps in a dispatcher that runs calls on the
 * injected coroutine dispatcher, and chains four fixed interceptors ahead of the custom ones. Each
 * call builds a new client.
 */
package app.migration;

import app.buildinfo.EnvironmentInfo;
import app.hpl.ServiceDiscovery;
import app.coroutines.DispatcherExecutorService;
import interceptors.EnvironmentInterceptor;
import interceptor.LocalhostInterceptor;
import interceptor.RetryInterceptor;
import interceptors.ServiceDiscoveryInterceptor;
import app.service.ClockProvider;
import okhttp3.OkHttpClient;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OkHttpClientProvider implements dagger.internal.Factory {
	/**
	 * Yields the coroutine dispatcher that backs the client's okhttp3.Dispatcher.
	 */
	public final javax.inject.Provider provider;
	public final EnvironmentInfoProvider environmentInfoProvider;
	public final InternalDiscoveryProvider serviceDiscoveryProvider;
	/**
	 * Its value is cast to ClockProvider and handed to LocalhostInterceptor.
	 */
	public final javax.inject.Provider dispatcherProvider;
	public final InterceptorListProvider interceptorsProvider;

	public OkHttpClientProvider(javax.inject.Provider provider, EnvironmentInfoProvider environmentInfoProvider, InternalDiscoveryProvider serviceDiscoveryProvider, javax.inject.Provider dispatcherProvider, InterceptorListProvider interceptorsProvider) {
		this.provider = provider;
		this.environmentInfoProvider = environmentInfoProvider;
		this.serviceDiscoveryProvider = serviceDiscoveryProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.interceptorsProvider = interceptorsProvider;
	}

	@Override
	public Object get() {
		kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) provider.get();
		EnvironmentInfo environmentInfo = (EnvironmentInfo) environmentInfoProvider.get();
		ServiceDiscovery serviceDiscoveryProvider = (ServiceDiscovery) this.serviceDiscoveryProvider.get();
		ClockProvider commonQueryParamsProvider = (ClockProvider) dispatcherProvider.get();
		List interceptorsProvider = (List) this.interceptorsProvider.get();
		CoreProviders.companion.getClass();
		Nd.s.f(dispatcher, "dispatcher");
		Nd.s.f(environmentInfo, "environmentInfo");
		Nd.s.f(serviceDiscoveryProvider, "serviceDiscovery");
		Nd.s.f(commonQueryParamsProvider, "commonQueryParamsProvider");
		Nd.s.f(interceptorsProvider, "customInterceptors");
		// A new default client supplies the builder's starting settings, so only the settings
		// changed below differ from the defaults.
		OkHttpClient baseClient = new OkHttpClient();
		okhttp3.OkHttpClient.Builder builder = baseClient.newBuilder();
		TimeUnit timeUnit = TimeUnit.MILLISECONDS;
		Nd.s.f(timeUnit, "unit");
		// The read and connect timeouts are both set to 30000 ms, which is 30 seconds.
		builder.readTimeout(30000L, timeUnit);
		builder.connectTimeout(30000L, timeUnit);
		// Replaces the dispatcher copied above with one built on the injected dispatcher.
		builder.dispatcher(new okhttp3.Dispatcher(new DispatcherExecutorService(dispatcher)));
		// Application interceptors run in the order they are added. RetryInterceptor therefore
		// sees each request first, and the custom interceptors see it last among them.
		builder.addInterceptor(new RetryInterceptor(0));
		builder.addInterceptor(new EnvironmentInterceptor(environmentInfo));
		builder.addInterceptor(new LocalhostInterceptor(commonQueryParamsProvider));
		builder.addInterceptor(new ServiceDiscoveryInterceptor(serviceDiscoveryProvider));
		// The list from InterceptorListProvider must hold only okhttp3.Interceptor objects, or the
		// cast inside the loop throws ClassCastException.
		Iterator it = ((Iterable) interceptorsProvider).iterator();
		// Each custom interceptor is added in list order after the fixed ones.
		while (it.hasNext()) {
			builder.addInterceptor((okhttp3.Interceptor) it.next());
		}
		// The client is built from the configured builder.
		return builder.build();
	}
}
