/*
 * Assembles the retrofit2.Q_2 instance from the injected OkHttpClient and Moshi, a base URL, and
 * converter and call-adapter lists. The converters are ordered as follows: a retrofit2.b_2 built
 * with 0, then QualifiedJsonAdapterFactory over Moshi, then the list from c on retrofit2.J_2.c.
 * Both lists are wrapped as unmodifiable before construction.
 */
package app.migration;

import app.network.json.QualifiedJsonAdapterFactory;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RetrofitProvider implements dagger.internal.Factory {
	public final javax.inject.Provider clientProvider;
	public final javax.inject.Provider moshiProvider;

	public RetrofitProvider(javax.inject.Provider provider, javax.inject.Provider moshiProvider) {
		this.clientProvider = provider;
		this.moshiProvider = moshiProvider;
	}

	@Override
	public Object get() {
		OkHttpClient client = (OkHttpClient) clientProvider.get();
		com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi) moshiProvider.get();
		CoreProviders.companion.getClass();
		Nd.s.f(client, "okHttpClient");
		Nd.s.f(moshi, "moshi");
		ArrayList factories = new ArrayList();
		ArrayList callFactories = new ArrayList();
		okhttp3.HttpUrl.Companion.getClass();
		// The maker's REST address is the setting "rest.url" (this machine when unset); it ends in "/".
		okhttp3.HttpUrl baseUrl = okhttp3.HttpUrl.get(System.getProperty("rest.url", "https://localhost/"));
		java.util.List pathSegments = baseUrl.pathSegments();
		// A URL path such as /api has the last segment api and throws. The path /api/ ends with an
		// empty segment and passes.
		if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
			throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
		}
		factories.add(new QualifiedJsonAdapterFactory(moshi));
		F0.f_2 platform = retrofit2.J_2.a;
		retrofit2.a_2 defaultRetrofit = retrofit2.J_2.c;
		// Any entries in callFactories would come before the appended ones. Here that list starts
		// empty, so only the list from a is used.
		ArrayList callAdapterFactories = new ArrayList(callFactories);
		List defaultCallAdapterFactories = defaultRetrofit.a(platform);
		callAdapterFactories.addAll(defaultCallAdapterFactories);
		List defaultConverterFactories = defaultRetrofit.c();
		int size = defaultConverterFactories.size();
		// Capacity is the number of custom factories, plus one for the leading converter, plus the
		// size of the appended list. With one custom factory and two appended entries, it is 1 + 1
		// + 2 = 4.
		int capacity = factories.size() + 1 + size;
		ArrayList converters = new ArrayList(capacity);
		converters.add(new retrofit2.b_2(0));
		converters.addAll(factories);
		converters.addAll(defaultConverterFactories);
		List unmodifiableList = Collections.unmodifiableList(converters);
		List unmodifiableList2 = Collections.unmodifiableList(callAdapterFactories);
		defaultCallAdapterFactories.size();
		return new retrofit2.Q_2(client, baseUrl, unmodifiableList, unmodifiableList2, platform);
	}
}
